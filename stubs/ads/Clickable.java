// Stand-in for the Mobile Ads native-ad click target
package ads;

import android.view.MotionEvent;
import org.json.JSONObject;

public interface Clickable {
    JSONObject getExtras();

    JSONObject getData();

    void onTouch2(MotionEvent motionEvent);

    void onClick2();
}
