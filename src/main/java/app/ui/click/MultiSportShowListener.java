/*
 * When the sport edit dialog shows, points its positive button at EditClickListener branch 0.
 * Pressing it then saves through the owner's form instead of closing at once, and the dialog
 * closes only when that save goes through.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.content.DialogInterface;

import ads.Intrinsics;

public final class MultiSportShowListener implements DialogInterface.OnShowListener {
    public final MultiSportDialogFragment owner;
    public final AlertDialog dialog;

    public MultiSportShowListener(AlertDialog dialog, MultiSportDialogFragment owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new EditClickListener(owner, 0));
    }
}
