// Stand-in for the Mobile Ads native-ad click handler
package ads;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.lang.ref.WeakReference;
import java.util.Map;
import org.json.JSONObject;

public interface ClickHandler {
    JSONObject extrasJson();

    JSONObject dataJson();

    void onTouch(View view, MotionEvent motionEvent);

    Map<String, WeakReference<View>> getViewMap();

    void onClick(ViewGroup viewGroup);
}
