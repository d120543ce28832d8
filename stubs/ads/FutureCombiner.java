// Stand-in: compile-only type of the ad SDK's internals that ads/ResultHandler.java uses.
package ads;

public class FutureCombiner {
    public AsyncResult call(java.util.concurrent.Callable callable, java.util.concurrent.Executor executor) {
        return null;
    }
}
