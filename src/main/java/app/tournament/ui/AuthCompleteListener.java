/*
 * Receives the result of a Firebase sign-in task for the login screen: success hands control back
 * to the activity's callAuthFunction, and failure hides the form through the activity's holder and
 * shows the task's exception in a short toast.
 */
package app.tournament.ui;

import android.content.Context;
import android.widget.Toast;

import com.ralvotia.android.ui.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import app.tournament.holder.LoginFormController;

public final class AuthCompleteListener implements OnCompleteListener<AuthResult> {

    public final LoginActivity loginActivity;

    public AuthCompleteListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onComplete(Task<AuthResult> operation) {
        LoginActivity loginActivity = this.loginActivity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // On success the form is not touched; the activity carries on from callAuthFunction.
        if (operation.isSuccessful()) {
            loginActivity.callAuthFunction();
            return;
        }
        LoginFormController loginFormController = loginActivity.holder;
        if (loginFormController != null) {
            loginFormController.animateFormVisibility(false, loginActivity);
            Context baseContext = loginActivity.getBaseContext();
            StringBuilder message = new StringBuilder("Authentication failed: ");
            // When the task has no exception, StringBuilder.append writes the text null.
            message.append(operation.getException());
            message.append(')');
            Toast.makeText(baseContext, message.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when holder was never set; the call throws, so the throw null below never
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("holder");
        throw null;
    }
}
