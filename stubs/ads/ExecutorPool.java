// Stand-in: compile-only type of the ad SDK's internals that ads/ResponseAdapter.java uses.
package ads;

public class ExecutorPool {
    public static final java.util.concurrent.Executor shared = Runnable::run;
}
