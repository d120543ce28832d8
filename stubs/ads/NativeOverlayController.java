// Stand-in: compile-only type of the ad SDK's internals that ads/MessageDispatcher.java uses.
package ads;

public class NativeOverlayController {
    public final State state = new State();

    public static class State {
        public boolean overlayVisible;
    }
}
