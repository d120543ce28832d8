// Stand-in: compile-only type of the ad SDK's internals that ads/MessageDispatcher.java and ads/ResultHandler.java use.
package ads;

public interface WebViewContainer {
    android.view.View getContentView();

    AdOverlay getAdOverlay();

    interface AdOverlay {
        void setOverlayOptions(Object options);
    }
}
