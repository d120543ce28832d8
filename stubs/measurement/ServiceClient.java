// Stand-in for the measurement SDK's service client
package measurement;

import android.content.Context;

public class ServiceClient {
    public MeasurementService service;

    public Logger log() {
        return new Logger();
    }

    public Context context() {
        return null;
    }

    public void recordServiceCall() {
    }

    public void clearConditionalProperty(ConditionalProperty property) {
    }
}
