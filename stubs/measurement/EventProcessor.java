// Stand-in: compile-only type of the measurement SDK's event processor that app/lifecycle/ModeTask.java uses.
package measurement;

public class EventProcessor {
    private final Logger logger = new Logger();

    public Logger logger() {
        return logger;
    }

    public void prepare() {
    }

    public void processEvent(EventRecord event, AppInfo appInfo) {
    }
}
