// Play services' OnCompleteListener under the renamed form one decompiled listener implements (onFinished with a TaskResult).
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface CompletionListener extends OnCompleteListener<Void> {
    void onFinished(TaskResult result);

    @Override
    default void onComplete(Task<Void> task) {
        onFinished(new TaskResult(task));
    }
}
