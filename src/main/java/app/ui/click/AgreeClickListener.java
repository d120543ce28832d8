/*
 * Handles the agree button of the policy dialog. It passes the owner's account to the owner's
 * listener as accepted and then dismisses the dialog itself, because a View listener replaces the
 * button's automatic closing.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.view.View;

import ads.Intrinsics;

public final class AgreeClickListener implements View.OnClickListener {
    public final PolicyAgreementDialog owner;
    public final AlertDialog dialog;

    public AgreeClickListener(PolicyAgreementDialog owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.listener.onPolicyAccepted(owner.account);
        dialog.dismiss();
    }
}
