// Stand-in: compile-only type of the measurement SDK's event parameters that app/lifecycle/ModeTask.java uses.
package measurement;

import android.os.Bundle;

public class EventParams {
    public final Bundle entries = new Bundle();

    public String getString(String key) {
        return entries.getString(key);
    }
}
