// Stand-in for the measurement SDK's utilities
package measurement;

import android.os.Bundle;

public class MeasurementUtils {
    public EventParcel createEvent(String appId, String name, Bundle params, String origin, long timestamp,
            boolean checkParams, boolean flag) {
        return new EventParcel();
    }
}
