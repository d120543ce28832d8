package app.tournament.ui;

import functions.Callback;
import tasks.FailureListener;

/**
 * Passes the exception straight to the callback without changing it.
 */
public final class ErrorForwarder implements FailureListener {
    public final Callback onError;

    public ErrorForwarder(Callback onError) {
        this.onError = onError;
    }

    @Override
    public final void onError(Exception e) {
        Callback cb = this.onError;
        cb.invoke(e);
    }

}
