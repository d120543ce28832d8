/*
 * Runs the owner's compute() on an executor thread. A result is posted as a ResultNotifier only
 * when a callback exists, and is otherwise dropped. An AppException is passed to postError
 * unchanged, and any other Throwable is first wrapped with ErrorCode.UNKNOWN.
 */
package realm.tasks;

import io.realm.mongodb.AppException;
import io.realm.mongodb.ErrorCode;

public final class OwnerRunnable implements Runnable {
    public final AsyncCall owner;

    public OwnerRunnable(AsyncCall owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            AsyncCall owner = this.owner;
            Object result = owner.compute();
            if (owner.callback != null) {
                owner.notifier.post(new ResultNotifier(owner, result));
            }
        } catch (AppException e) {
            AsyncCall.postError(this.owner, e);
        } catch (Throwable th) {
            AsyncCall.postError(this.owner, new AppException(ErrorCode.UNKNOWN, "Unexpected error", th));
        }
    }
}
