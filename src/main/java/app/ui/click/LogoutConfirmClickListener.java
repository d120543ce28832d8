/*
 * View-level handler for the positive button of the anonymous logout dialog. It tells the owner's
 * callback the logout was confirmed and then dismisses the dialog itself, since it replaces the
 * default closing.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.view.View;

import ads.Intrinsics;

public final class LogoutConfirmClickListener implements View.OnClickListener {
    public final AnonymousLogoutDialog owner;
    public final AlertDialog dialog;

    public LogoutConfirmClickListener(AnonymousLogoutDialog anonymousLogoutDialog, AlertDialog alertDialog) {
        this.owner = anonymousLogoutDialog;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.callback.onConfirm();

        dialog.dismiss();
    }
}
