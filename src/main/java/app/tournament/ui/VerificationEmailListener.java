package app.tournament.ui;

import android.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.ralvotia.android.R;
import com.ralvotia.android.ui.LoginActivity;
import com.ralvotia.android.ui.TQApplication;

import app.util.ResourceStrings;
import app.tournament.holder.LoginFormController;
import app.util.DialogUtils;

import kotlin.jvm.internal.Intrinsics;


/**
 * Serves as a completion listener for login and a failure listener for profile; target must be
 * LoginActivity for onComplete and ProfileFragment for onFailure.
 */
public final class VerificationEmailListener implements OnFailureListener, OnCompleteListener<AuthResult> {
    public final Object target;

    public VerificationEmailListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        LoginActivity loginActivity = (LoginActivity) this.target;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        boolean verified = false;
        // Only a successful task goes on to check verification; otherwise the form is just hidden
        // again.
        if (task.isSuccessful()) {
            FirebaseAuth firebaseAuth = loginActivity.mAuth;
            if (firebaseAuth != null) {
                // Reads the current user straight from the auth instance.
                FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                if (currentUser != null) {
                    // Reloads the current user before the verification flag is checked below.
                    currentUser.reload();
                }
                // Email verification flag of the signed-in user
                if (currentUser != null && currentUser.isEmailVerified()) {
                    verified = true;
                }
                if (verified) {
                    // Verified users proceed straight to the auth function.
                    loginActivity.callAuthFunction();
                    return;
                }
                LoginFormController loginFormController = loginActivity.holder;
                if (loginFormController != null) {
                    loginFormController.animateFormVisibility(false, loginActivity);
                    AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity);
                    builder.setMessage(loginActivity.getString(R.string.send_verification_again));
                    // Non-cancelable dialog: the user must choose to resend or cancel.
                    builder.setCancelable(false).setPositiveButton(loginActivity.getString(R.string.send), new ResendVerificationListener(loginActivity)).setNegativeButton(R.string.cancel, LoginDismissListener.INSTANCE);
                    AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                    dialog.show();
                    return;
                }
                // mAuth and holder must already be set, or these throw.
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAuth");
            throw null;
        }
        LoginFormController loginFormController2 = loginActivity.holder;
        if (loginFormController2 != null) {
            loginFormController2.animateFormVisibility(false, loginActivity);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        ProfileFragment profileFragment = (ProfileFragment) this.target;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // Shown through the profile fragment's own activity.
        DialogUtils.showToast(ResourceStrings.format(new Object[0], 0, TQApplication.Companion.getInstance(), R.string.failed_to_send_verification), profileFragment.getContext());
    }
}
