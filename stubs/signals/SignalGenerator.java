// Stand-in for the Mobile Ads signal generator
package signals;

public class SignalGenerator {
    public RequestCache requestCache;

    public static void recordEvent(SignalGenerator generator, String action, String key, String value) {
    }
}
