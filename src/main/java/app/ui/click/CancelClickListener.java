/*
 * Handles the decline button of the policy dialog. It reports the decline to the owner's listener,
 * passing no account, and then dismisses the dialog itself, since this View listener replaces the
 * automatic closing.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.view.View;

import ads.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final PolicyAgreementDialog owner;
    public final AlertDialog alertDialog;

    public CancelClickListener(PolicyAgreementDialog owner, AlertDialog alertDialog) {
        this.owner = owner;
        this.alertDialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.listener.onPolicyDeclined();
        alertDialog.dismiss();
    }
}
