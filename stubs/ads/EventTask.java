// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class EventTask implements Runnable {
    private final EventSink host;
    private final java.util.Map params;

    public EventTask(EventSink host, java.util.Map params, int kind, Object unused) {
        this.host = host;
        this.params = params;
    }

    @Override
    public void run() {
        host.dispatch("onGcacheInfoEvent", params);
    }
}
