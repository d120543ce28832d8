// Stand-in: compile-only type of the ad SDK's internals that ads/ResponseAdapter.java uses.
package ads;

public class FlagHolder {
    public static final java.util.concurrent.atomic.AtomicReference<Object> current = new java.util.concurrent.atomic.AtomicReference<>();
}
