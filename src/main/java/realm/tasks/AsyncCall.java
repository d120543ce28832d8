/*
 * Runs compute() on the given executor through OwnerRunnable and returns a TaskHandle that wraps
 * the Future. The outcome reaches the callback only by being posted through this call's own
 * notifier: a result goes as a ResultNotifier and an error as an ErrorNotifier.
 */
package realm.tasks;

import io.realm.internal.android.AndroidRealmNotifier;
import io.realm.log.RealmLog;
import io.realm.mongodb.App;
import io.realm.mongodb.AppException;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import tasks.TaskHandle;
import threads.LooperCapabilities;

public abstract class AsyncCall<T> {
    public final App.Callback<T> callback;
    public final AndroidRealmNotifier notifier;
    public final ThreadPoolExecutor executor;

    public abstract T compute();

    public AsyncCall(ThreadPoolExecutor executor, App.Callback<T> callback) {
        this.callback = callback;
        this.notifier = new AndroidRealmNotifier(null, new LooperCapabilities());
        this.executor = executor;
    }

    public final TaskHandle submit() {
        // Each call to submit queues a fresh run of compute().
        Future submit = this.executor.submit(new OwnerRunnable(this));
        return new TaskHandle(submit);
    }

    public static void postError(AsyncCall owner, AppException error) {
        boolean deliveredToRealm;
        // Posts only when a callback exists; with no callback, or when the notifier's post returns
        // false, the error is logged instead.
        if (owner.callback != null) {
            ErrorNotifier errorNotifier = new ErrorNotifier(owner, error);
            deliveredToRealm = owner.notifier.post(errorNotifier);
        } else {
            deliveredToRealm = false;
        }
        if (deliveredToRealm) {
            return;
        }
        RealmLog.e(6, error, "An error was thrown, but could not be posted: \n" + error.toString());
    }
}
