/*
 * Handles a failed credential link. It shows the exception's localized message as an error on the
 * form's e-mail field and turns the button back on with the OK text. The dialog stays open, so the
 * user can correct the input and press again.
 */
package app.ui.click;

import android.widget.Button;

import com.ralvotia.android.R;

import ads.Intrinsics;

import app.tournament.holder.RegisterFormViewHolder;

import com.google.android.gms.tasks.OnFailureListener;

public final class RegisterFailureListener implements OnFailureListener {
    public final RegisterFormViewHolder holder;
    public final Button button;
    public final MailPasswordDialog owner;

    public RegisterFailureListener(RegisterFormViewHolder registerFormViewHolder, Button button, MailPasswordDialog mailPasswordDialog) {
        this.holder = registerFormViewHolder;
        this.button = button;
        this.owner = mailPasswordDialog;
    }

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(owner, "this$0");

        holder.emailLayout.setError(exc.getLocalizedMessage());
        button.setEnabled(true);
        button.setText(owner.getString(R.string.ok));
    }
}
