// Stand-in for com.google.firebase.events.EventHandler
package events;

public interface EventHandler {
    void handleEvent(Event event);
}
