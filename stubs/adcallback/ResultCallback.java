// Stand-in for a Mobile Ads transport result callback
package adcallback;

import adapi.Callback;

public interface ResultCallback {
    void onResult(Callback callback);
}
