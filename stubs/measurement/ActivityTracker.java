// Stand-in for the measurement SDK's activity lifecycle tracker
package measurement;

import android.os.Bundle;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityTracker {
    public EngagementTracker engagement;

    public void checkOnWorkerThread() {
    }

    public Logger log() {
        return new Logger();
    }

    public MeasurementConfig config() {
        return new MeasurementConfig();
    }

    public Prefs prefs() {
        return new Prefs();
    }

    public ScreenTracker screens() {
        return new ScreenTracker();
    }

    public void recordEngagement(boolean foreground, boolean hasEngagement, long elapsedTime) {
    }

    public Events events() {
        return new Events();
    }

    public static class Prefs {
        public final AtomicBoolean backgrounded = new AtomicBoolean();
    }

    public static class Events {
        public void logEvent(String origin, String name, long timestamp, Bundle params) {
        }
    }
}
