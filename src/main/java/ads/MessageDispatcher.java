package ads;

import android.text.TextUtils;

import java.util.Map;
import java.util.Objects;

public final class MessageDispatcher implements MessageHandler {
    public final int kind;
    public final Object target;



    @Override
    public final void handle(Object obj, Map map) {
        // Kind 0 updates content height from the "height" message value, and any other kind hides
        // the native overlay.
        switch (kind) {
            case 0: {
                WebViewContainer container = (WebViewContainer) obj;
                if (map != null) {
                    String str = (String) map.get("height");
                    if (!TextUtils.isEmpty(str)) {
                        try {
                            // A non-numeric height throws NumberFormatException, which is caught
                            // and logged below.
                            int parseInt = Integer.parseInt(str);
                            // Locks the view so the compare and the height update happen together,
                            // and layout is requested only on a real change.
                            synchronized (((AdWebView)target)) {
                                if (((AdWebView)target).contentHeight != parseInt) {
                                    ((AdWebView)target).contentHeight = parseInt;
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
                WebViewContainer overlayContainer = (WebViewContainer) obj;
                Objects.requireNonNull(controller);
                AdsUtils.logInfo("Hiding native ads overlay.");
                // Visibility value 8 is View.GONE, so the view takes no layout space.
                overlayContainer.getContentView().setVisibility(8);
                controller.state.overlayVisible = false;
                return;
            }
        }
    }

    public MessageDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

}
