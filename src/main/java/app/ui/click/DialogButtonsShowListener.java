package app.ui.click;

import android.app.AlertDialog;
import android.content.DialogInterface;

import ads.Intrinsics;

public final class DialogButtonsShowListener implements DialogInterface.OnShowListener {
    public final AnonymousLogoutDialog owner;
    public final AlertDialog dialog;

    public DialogButtonsShowListener(AlertDialog dialog, AnonymousLogoutDialog owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        AnonymousLogoutDialog owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // -1 is positive (confirm) and -2 is negative (decline).
        dialog.getButton(-1).setOnClickListener(new ConfirmClickListener(owner, dialog));
        dialog.getButton(-2).setOnClickListener(new ActionClickListener(owner, dialog));
    }
}
