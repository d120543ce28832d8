// Stand-in for the measurement SDK's property controller
package measurement;

public class PropertyController {
    public Object host;

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public Logger log() {
        return new Logger();
    }

    public MeasurementUtils utils() {
        return new MeasurementUtils();
    }

    public MeasurementConfig config() {
        return new MeasurementConfig();
    }

    public ServiceClient serviceClient() {
        return null;
    }
}
