// Stand-in: compile-only type of the measurement SDK's event that app/lifecycle/ModeTask.java uses.
package measurement;

public class EventRecord {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public EventRecord(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
