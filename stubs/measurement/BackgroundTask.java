// Stand-in for the measurement SDK's background task
package measurement;

import ads.TrackerRef;

public class BackgroundTask {
    public TrackerRef tracker;
    public long wallTime;
    public long elapsedTime;
}
