// Stand-in for the measurement SDK's configuration
package measurement;

public class MeasurementConfig {
    public boolean flagEnabled(String appId, Object flag) {
        return false;
    }

    public boolean isServiceSide() {
        return false;
    }
}
