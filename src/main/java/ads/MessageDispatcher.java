/*
 * Routes a web view message by kind. Kind 0 reads a height entry from the map and applies it to
 * the target AdWebView. Any other kind hides the container's content view and marks the target
 * NativeOverlayController's overlay as hidden. The target's type must match the kind given at
 * construction, or the cast fails when a message arrives.
 */
package ads;

import android.text.TextUtils;
import android.view.View;

import java.util.Map;
import java.util.Objects;

public final class MessageDispatcher implements MessageHandler {
    public final int kind;
    public final Object target;



    @Override
    public final void handle(Object message, Map map) {
        switch (kind) {
            case 0: {
                WebViewContainer container = (WebViewContainer) message;
                if (map != null) {
                    String height = (String) map.get("height");
                    // A null map or a missing or empty height leaves the view alone.
                    if (!TextUtils.isEmpty(height)) {
                        try {
                            int newHeight = Integer.parseInt(height);
                            // Compares and writes under the view's monitor, and calls
                            // requestLayout only on a real change, so two messages with height 300
                            // lay out once.
                            synchronized (((AdWebView)target)) {
                                if (((AdWebView)target).contentHeight != newHeight) {
                                    ((AdWebView)target).contentHeight = newHeight;
                                    ((AdWebView)target).requestLayout();
                                }
                            }
                            return;
                        } catch (Exception e) {
                            AdsUtils.logWarningWithThrowable("Exception occurred while getting webview content height", e);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                NativeOverlayController controller = (NativeOverlayController)target;
                WebViewContainer overlayContainer = (WebViewContainer) message;
                Objects.requireNonNull(controller);
                AdsUtils.logInfo("Hiding native ads overlay.");
                overlayContainer.getContentView().setVisibility(View.GONE);
                controller.state.overlayVisible = false;
                return;
            }
        }
    }

    public MessageDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
