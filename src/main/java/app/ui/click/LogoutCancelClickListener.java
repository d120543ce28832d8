/*
 * View-level handler for the negative button of the anonymous logout dialog. It tells the owner's
 * callback the logout was cancelled and then dismisses the dialog itself, since it replaces the
 * default closing.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.view.View;

import ads.Intrinsics;

public final class LogoutCancelClickListener implements View.OnClickListener{
    public final AnonymousLogoutDialog owner;
    public final AlertDialog dialog;

    public LogoutCancelClickListener(AnonymousLogoutDialog owner, AlertDialog alertDialog) {
        this.owner = owner;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.callback.onCancel();

        dialog.dismiss();
    }
}
