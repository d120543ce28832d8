// Stand-in for a Mobile Ads error forwarder
package ads;

public class ErrorForwarder {
    public Callback callback;

    public interface Callback {
        void onError(String message);
    }
}
