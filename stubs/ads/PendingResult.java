// Stand-in: compile-only type of the ad SDK's internals that ads/ResponseAdapter.java uses.
package ads;

public class PendingResult<V> {
    public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
    }
}
