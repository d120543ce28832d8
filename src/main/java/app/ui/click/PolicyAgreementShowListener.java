/*
 * Once the policy dialog shows, binds its positive button to AgreeClickListener and its negative
 * button to CancelClickListener, both sharing the owner and dialog. As View listeners they replace
 * the buttons' default closing. Each one dismisses the dialog itself after notifying the owner's
 * listener.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.content.DialogInterface;

import ads.Intrinsics;

public final class PolicyAgreementShowListener implements DialogInterface.OnShowListener {
    public final PolicyAgreementDialog owner;
    public final AlertDialog dialog;

    public PolicyAgreementShowListener(AlertDialog dialog, PolicyAgreementDialog owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new AgreeClickListener(owner, dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new CancelClickListener(owner, dialog));
    }
}
