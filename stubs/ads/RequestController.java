// Stand-in: compile-only type of the ad SDK's internals that ads/ResponseAdapter.java uses.
package ads;

public class RequestController {
    public final Object lock = new Object();
    public int state;
    public boolean started;
    public String requestId;
    public Client client;
    public PendingResult future;

    public interface Client {
        void connect();
    }
}
