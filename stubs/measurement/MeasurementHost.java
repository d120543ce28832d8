// Stand-in for the measurement SDK's host
package measurement;

public class MeasurementHost {
    public boolean isEnabled() {
        return false;
    }
}
