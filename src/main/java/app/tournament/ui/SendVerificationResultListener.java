/*
 * Reports whether sending a verification email succeeded. Success shows a long toast and switches
 * the login form's mode through the activity's holder; failure only shows a long toast.
 */
package app.tournament.ui;

import android.widget.Toast;

import com.ralvotia.android.R;
import com.ralvotia.android.ui.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.tournament.holder.LoginFormController;

public final class SendVerificationResultListener implements OnCompleteListener<Void> {

    public final LoginActivity loginActivity;

    public SendVerificationResultListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onComplete(Task<Void> operation) {
        LoginActivity loginActivity = this.loginActivity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // toggleMode runs only after a successful send, so a failure leaves the form in its
        // current mode.
        if (operation.isSuccessful()) {
            Toast.makeText(loginActivity, loginActivity.getString(R.string.verification_mail_sent), Toast.LENGTH_LONG).show();
            LoginFormController loginFormController = loginActivity.holder;
            if (loginFormController != null) {
                loginFormController.toggleMode();
                return;
            } else {
                // An unset holder throws here, after the success toast has already been shown.
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
        }
        // The failure toast shows the fixed resource message, not the task's exception.
        Toast.makeText(loginActivity, loginActivity.getString(R.string.failed_to_send_verification), Toast.LENGTH_LONG).show();
    }
}
