// Stand-in for the Mobile Ads signal request cache
package signals;

import android.util.Pair;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestCache {
    public final Map<String, Pair<Long, String>> entries = new LinkedHashMap<>();

    public void prune() {
    }
}
