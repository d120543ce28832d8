// Play services' Task under the renamed form one decompiled listener reads (succeeded, getError).
package tasks;

import com.google.android.gms.tasks.Task;

public final class TaskResult {
    private final Task<?> task;

    public TaskResult(Task<?> task) {
        this.task = task;
    }

    public boolean succeeded() {
        return task.isSuccessful();
    }

    public Exception getError() {
        return task.getException();
    }
}
