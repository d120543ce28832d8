package app.tournament.ui;

import com.ralvotia.android.ui.LoginActivity;

import app.tournament.holder.LoginFormController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a failed task's localized message as the email field error.
 */
public final class LoginErrorListener implements com.google.android.gms.tasks.OnFailureListener {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        LoginActivity loginActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        LoginFormController loginFormController = loginActivity.holder;
        if (loginFormController != null) {
            loginFormController.emailEdit.setError(exception.getLocalizedMessage());
        } else {
            // holder must already be bound, or this throws.
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
    }
}
