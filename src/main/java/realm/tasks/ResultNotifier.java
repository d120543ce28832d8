/*
 * Runnable posted by OwnerRunnable that hands the computed result, null included, to the owner's
 * callback as a successful App.Result.
 */
package realm.tasks;

import io.realm.mongodb.App;

public final class ResultNotifier implements Runnable {
    public final AsyncCall owner;
    public final Object result;

    public ResultNotifier(AsyncCall owner, Object result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        App.Callback callback = this.owner.callback;
        Object obj = this.result;
        callback.onResult(obj == null ? App.Result.withResult(null) : App.Result.withResult(obj));
    }
}
