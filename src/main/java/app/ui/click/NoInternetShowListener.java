/*
 * Attaches the no-internet dialog's button handlers once it is shown. The positive button gets
 * RetryClickListener, which asks the owner's callback to retry and dismisses the dialog. The
 * negative button gets DialogButtonListener with code 1 for the same owner and dialog.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.content.DialogInterface;

import ads.Intrinsics;

import dialogs.DialogButtonListener;

public final class NoInternetShowListener implements DialogInterface.OnShowListener {
    public final NoInternetDialog owner;
    public final AlertDialog dialog;

    public NoInternetShowListener(AlertDialog dialog, NoInternetDialog owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new RetryClickListener(owner, dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogButtonListener(owner, dialog, 1));
    }
}
