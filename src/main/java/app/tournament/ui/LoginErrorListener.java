package app.tournament.ui;

import com.ralvotia.android.ui.LoginActivity;

import app.tournament.holder.LoginFormController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a failed task's localized message as the email field error.
 */
public final class LoginErrorListener implements w3.e_2 {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void f(Exception exception) {
        LoginActivity loginActivity = this.activity;
        int loginFlag = LoginActivity.DEFAULT_FLAG;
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
