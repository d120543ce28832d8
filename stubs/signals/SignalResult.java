// Stand-in for the Mobile Ads signal result
package signals;

import android.os.Bundle;

public class SignalResult {
    public String query;
    public String requestJson;
    public Bundle extras;
}
