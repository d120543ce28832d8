/*
 * When the password confirmation dialog shows, gives its positive button a HolderClickListener of
 * branch 0. It is built from the form holder, the owner dialog and the AlertDialog, in the order
 * branch 0 casts them. The button then validates the password and closes the dialog only on
 * success.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import ads.Intrinsics;

import app.tournament.holder.RegisterFormViewHolder;

public final class PasswordConfirmShowListener implements DialogInterface.OnShowListener {
    public final PasswordConfirmDialog owner;
    public final RegisterFormViewHolder holder;
    public final AlertDialog dialog;

    public PasswordConfirmShowListener(AlertDialog alertDialog, RegisterFormViewHolder registerFormViewHolder, PasswordConfirmDialog passwordConfirmDialog) {
        this.dialog = alertDialog;
        this.holder = registerFormViewHolder;
        this.owner = passwordConfirmDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(owner, "this$0");

        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new HolderClickListener(holder, owner, dialog, 0));
    }
}
