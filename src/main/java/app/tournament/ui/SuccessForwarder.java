package app.tournament.ui;

import functions.Callback;

/**
 * Passes a successful result straight to the callback without changing it.
 */
public final class SuccessForwarder implements io.realm.mongodb.b_2.a_2 {
    public final Callback onSuccess;

    public SuccessForwarder(Callback onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final void a(io.realm.mongodb.b_2.b_3 result) {
        Callback cb = this.onSuccess;
        cb.invoke(result);
    }

}
