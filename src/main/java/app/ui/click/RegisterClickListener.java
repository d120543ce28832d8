/*
 * Links an e-mail and password to the signed-in Firebase user when the dialog's OK button is
 * pressed. It reads both fields, validates the form and shows a wait state on the button while
 * working. A successful link goes to RegisterSuccessListener, which notifies the owner and
 * dismisses the dialog. A failure goes to RegisterFailureListener, which shows the error and
 * restores the button.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.google.firebase.auth.FirebaseAuth;
import com.ralvotia.android.R;

import ads.Intrinsics;

import app.tournament.holder.RegisterFormViewHolder;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseUser;

public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterFormViewHolder holder;
    public final Button button;
    public final MailPasswordDialog owner;
    public final AlertDialog dialog;

    public RegisterClickListener(RegisterFormViewHolder holder,
                                 Button button,
                                 MailPasswordDialog owner,
                                 AlertDialog dialog) {
        this.holder = holder;
        this.button = button;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(owner, "this$0");

        String mail = String.valueOf(holder.emailEdit.getText());
        String password = String.valueOf(holder.passwordEdit.getText());

        boolean validateForm = holder.validateForm(mail);
        // The button is disabled before the checks so that repeated presses cannot start a second
        // link; every early return below restores it to OK.
        button.setEnabled(false);
        button.setText(owner.getString(R.string.wait));

        if (!validateForm) {
            button.setEnabled(true);
            button.setText(owner.getString(R.string.ok));
            return;
        }

        // Only reached with a valid form, so the credential is built from values that passed
        // validateForm.
        AuthCredential credential = EmailAuthProvider.getCredential(mail, password);

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance()");
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        // With no signed-in user, or a null task, the button is restored to OK and the dialog
        // stays open.
        if (currentUser == null) {
            button.setEnabled(true);
            button.setText(owner.getString(R.string.ok));
            return;
        }

        // Linking attaches the new credential to the current user rather than signing in as a
        // different user.
        Task<AuthResult> task = currentUser.linkWithCredential(credential);
        if (task == null) {
            button.setEnabled(true);
            button.setText(owner.getString(R.string.ok));
            return;
        }

        OnSuccessListener<AuthResult> successListener = new RegisterSuccessListener(owner, dialog);
        // The button stays disabled with the wait text until one of the two listeners runs.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);

        OnFailureListener failureListener = new RegisterFailureListener(holder, button, owner);
        // Without an executor, the Tasks API runs this listener on the main thread, so it can
        // touch the button directly.
        task.addOnFailureListener(failureListener);
    }
}
