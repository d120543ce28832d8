// Stand-in for the Mobile Ads overlay session
package overlay;

import android.view.View;

public class OverlaySession {
    public View view;

    public void detach(View view) {
    }
}
