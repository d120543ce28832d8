// Stand-in: compile-only type of the ad SDK's internals that ads/ResultHandler.java uses.
package ads;

public class NoOpTask implements java.util.concurrent.Callable<Object> {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public Object call() {
        return null;
    }
}
