/*
 * Once the dialog shows, looks up its positive button and gives it a RegisterClickListener holding
 * the form holder, that same button, the owner and the dialog. Passing the button lets the click
 * handler disable it and change its text while the account link is pending.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import ads.Intrinsics;

import app.tournament.holder.RegisterFormViewHolder;

/**
 * Wires OK of the e-mail and password dialog once it shows: OK links them to the signed-in account.
 */
public final class MailPasswordShowListener implements DialogInterface.OnShowListener {
    public final MailPasswordDialog owner;
    public final RegisterFormViewHolder holder;
    public final AlertDialog dialog;

    public MailPasswordShowListener(AlertDialog alertDialog, RegisterFormViewHolder registerFormViewHolder, MailPasswordDialog mailPasswordDialog) {
        this.dialog = alertDialog;
        this.holder = registerFormViewHolder;
        this.owner = mailPasswordDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // getButton is called here, after show, when the dialog's buttons exist.
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new RegisterClickListener(holder, button, owner, dialog));
    }
}
