// Stand-in: compile-only type of the ad SDK's internals that ads/ResultHandler.java uses.
package ads;

public class ScheduledTask<V> {
    public ScheduledTask(TaskScheduler scheduler, Object source, AsyncResult completion, java.util.List inputs, AsyncResult result) {
    }
}
