/*
 * Runnable posted by postError that hands the stored AppException to the owner's callback as an
 * error result; postError creates it only when that callback is non-null.
 */
package realm.tasks;

import io.realm.mongodb.App;
import io.realm.mongodb.AppException;

public final class ErrorNotifier implements Runnable {
    public final AsyncCall owner;
    public final AppException error;

    public ErrorNotifier(AsyncCall owner, AppException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        this.owner.callback.onResult(App.Result.withError(this.error));
    }
}
