// Stand-in for the measurement SDK's activity-tracker reference
package ads;

public class TrackerRef {
    public Object owner;
}
