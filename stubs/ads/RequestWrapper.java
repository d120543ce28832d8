// Stand-in: compile-only type of the ad SDK's internals that ads/ResponseAdapter.java uses.
package ads;

public class RequestWrapper {
    public Delegate delegate;

    public interface Delegate {
        RequestInfo fetch() throws Exception;
    }
}
