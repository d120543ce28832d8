package app.ui.click;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.google.firebase.auth.FirebaseAuth;
import com.ralvotia.android.R;

import kotlin.jvm.internal.Intrinsics;

import app.tournament.holder.RegisterFormViewHolder;

import auth.AuthUser;
import auth.EmailCredential;
import auth.SignInResult;

import common.ArgumentChecks;

import tasks.CallbackExecutors;
import tasks.FailureListener;
import tasks.PendingResult;
import tasks.PendingResultImpl;
import tasks.SuccessListener;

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
        RegisterFormViewHolder holder = this.holder;
        Button button = this.button;
        MailPasswordDialog owner = this.owner;
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(owner, "this$0");

        String mail = String.valueOf(holder.emailEdit.getText());
        String password = String.valueOf(holder.passwordEdit.getText());

        boolean validateForm = holder.validateForm(mail);
        // The button is disabled before the result of the check is acted on; every failing path
        // must re-enable it.
        button.setEnabled(false);
        button.setText(owner.m0(R.string.wait));

        // On an invalid form the button is restored to OK and the dialog stays open.
        if (!validateForm) {
            button.setEnabled(true);
            button.setText(owner.m0(R.string.ok));
            return;
        }

        // Presumably throws on empty input, but the form has already passed validation at this
        // point.
        ArgumentChecks.checkNotEmpty(mail);
        ArgumentChecks.checkNotEmpty(password);
        EmailCredential credential = new EmailCredential(mail, password, null, null, false);

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance()");
        AuthUser currentUser = firebaseAuth.f;
        // With no signed-in user, or a null task, the method returns with the button still
        // disabled and showing the wait text.
        if (currentUser == null) {
            return;
        }

        PendingResult<SignInResult> task = FirebaseAuth.getInstance(currentUser.getApp())
                .i(currentUser, credential);
        if (task == null) {
            return;
        }

        SuccessListener<SignInResult> successListener = new RegisterSuccessListener(owner, dialog);
        // The cast assumes the task is the PendingResultImpl type.
        PendingResultImpl<SignInResult> taskImpl = (PendingResultImpl<SignInResult>) task;
        taskImpl.addOnSuccessListener(CallbackExecutors.DEFAULT, successListener);

        // The failure path restores the button and shows the error on the email field.
        FailureListener failureListener = new RegisterFailureListener(holder, button, owner);
        taskImpl.addOnFailureListener(failureListener);
    }
}
