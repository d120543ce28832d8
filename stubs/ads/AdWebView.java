// Stand-in: compile-only type of the ad SDK's internals that ads/MessageDispatcher.java uses.
package ads;

public class AdWebView {
    public int contentHeight;

    public void requestLayout() {
    }
}
