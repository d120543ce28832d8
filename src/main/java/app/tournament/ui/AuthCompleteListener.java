package app.tournament.ui;

import android.content.Context;
import android.widget.Toast;

import com.ralvotia.android.ui.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import app.async.CompletionListener;
import app.async.Operation;
import app.tournament.holder.LoginFormController;

/**
 * Handles the result of an authentication step. Success continues through callAuthFunction.
 * Failure hides the progress display and toasts the exception.
 */
public final class AuthCompleteListener implements CompletionListener {

    public final LoginActivity loginActivity;

    public AuthCompleteListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onComplete(Operation operation) {
        LoginActivity loginActivity = this.loginActivity;
        int defaultFlag = LoginActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        if (operation.isSuccessful()) {
            loginActivity.callAuthFunction();
            return;
        }
        LoginFormController loginFormController = loginActivity.holder;
        if (loginFormController != null) {
            loginFormController.showProgress(false, loginActivity);
            Context baseContext = loginActivity.getBaseContext();
            StringBuilder message = androidx.activity.result.a_2.b("Authentication failed: ");
            message.append(operation.getException());
            // Appends a closing parenthesis with no matching opening one in the message.
            message.append(')');
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(baseContext, message.toString(), 0).show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("holder");
        throw null;
    }
}
