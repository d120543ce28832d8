/*
 * Receives the outcome of a Realm App login for the login screen. Success starts AuthCoroutine for
 * the activity through SessionManager.launch. Failure hides the form, marks the email field with
 * the error text, focuses that field and logs the same text.
 */
package app.tournament.ui;

import android.util.Log;

import com.ralvotia.android.ui.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import app.session.SessionManager;
import io.realm.mongodb.App;
import io.realm.mongodb.User;
import app.tournament.holder.LoginFormController;

public final class LoginResultCallback implements App.Callback<User> {

    public final LoginActivity loginActivity;

    public LoginResultCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onResult(App.Result<User> result) {
        LoginActivity loginActivity = this.loginActivity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // Nothing on the form changes on success; the coroutine takes over from here.
        if (result.isSuccess()) {
            SessionManager.launch(new AuthCoroutine(loginActivity));
            return;
        }
        // holder is read again before each use; any read that finds it unset throws
        // UninitializedPropertyAccessException, and the throw null lines after those calls never
        // run.
        LoginFormController loginFormController = loginActivity.holder;
        if (loginFormController != null) {
            loginFormController.animateFormVisibility(false, loginActivity);
            LoginFormController loginFormController2 = loginActivity.holder;
            if (loginFormController2 != null) {
                // getError() holds the error and is only read on the failure path.
                loginFormController2.emailEdit.setError(result.getError().toString());
                LoginFormController loginFormController3 = loginActivity.holder;
                if (loginFormController3 != null) {
                    loginFormController3.emailEdit.requestFocus();
                    // The error is logged under the tag LoginActivity after the field shows it.
                    Log.e("LoginActivity", result.getError().toString());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("holder");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
    }
}
