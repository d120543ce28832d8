// Stand-in: compile-only type of the measurement SDK's event service that app/lifecycle/ModeTask.java uses.
package measurement;

public class EventService {
    public final EventProcessor processor = new EventProcessor();
}
