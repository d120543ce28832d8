// Stand-in for the measurement SDK's screen tracker
package measurement;

import android.os.Bundle;

public class ScreenTracker {
    public ScreenInfo getCurrentScreen(boolean allowPending) {
        return null;
    }

    public static void putScreenInfo(ScreenInfo screen, Bundle bundle, boolean overwrite) {
    }
}
