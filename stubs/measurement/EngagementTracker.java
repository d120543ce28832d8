// Stand-in for the measurement SDK's engagement tracker
package measurement;

import java.util.TimerTask;

public class EngagementTracker {
    public TimerTask timer;
    public long lastTime;
}
