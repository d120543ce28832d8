// Stand-in for Realm's internal RealmAsyncTaskImpl (cannot run here): the handle of a submitted request.
package tasks;

import java.util.concurrent.Future;

public final class TaskHandle {
    private final Future<?> future;

    public TaskHandle(Future<?> future) {
        this.future = future;
    }
}
