/*
 * Once the result dialog shows, sets its positive button to MultiClickListener branch 0 with the
 * owner. That branch hands the result to the owner's listener and then dismisses, replacing the
 * button's default closing.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.content.DialogInterface;

import ads.Intrinsics;

public final class ResultShowListener implements DialogInterface.OnShowListener {
    public final ResultDialogFragment owner;
    public final AlertDialog dialog;

    public ResultShowListener(AlertDialog dialog, ResultDialogFragment owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // MultiClickListener type 0 expects a ResultDialogFragment.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new MultiClickListener(owner, 0));
    }

}
