/*
 * Shared event handler whose every call ends in a NullPointerException, whether or not the event
 * is null.
 */
package iid;

import java.util.Objects;

import events.Event;
import events.EventHandler;

public final class UnimplementedCallback implements EventHandler {
    public static final UnimplementedCallback INSTANCE = new UnimplementedCallback();

    @Override
    public final void handleEvent(Event event) {
        Objects.requireNonNull(event);
        throw null;
    }
}
