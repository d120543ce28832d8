/*
 * Handles the end of a sign-in task on the login screen. A successful task triggers a verification
 * email, and either outcome ends with a call to animateFormVisibility with false.
 */
package app.tournament.ui;

import com.ralvotia.android.ui.LoginActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public final class LoginCompleteListener implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    public LoginCompleteListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        LoginActivity loginActivity = this.activity;
        if (task.isSuccessful()) {
            // The verification mail is sent before the progress is hidden, and only on success.
            loginActivity.sendVerificationEmail();
            loginActivity.holder.animateFormVisibility(false, loginActivity);
            return;
        }
        // The failure path only restores the form and shows no error here.
        loginActivity.holder.animateFormVisibility(false, loginActivity);
    }

}
