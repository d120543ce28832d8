/*
 * Attaches the logout dialog's button handlers once it is shown, when getButton can return the
 * buttons. Setting View listeners instead of dialog listeners stops the dialog from closing on its
 * own. Each handler reports to the owner's callback and then dismisses the dialog itself.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.content.DialogInterface;

import ads.Intrinsics;

public final class AnonymousLogoutShowListener implements DialogInterface.OnShowListener {
    public final AnonymousLogoutDialog owner;
    public final AlertDialog dialog;

    public AnonymousLogoutShowListener(AlertDialog dialog, AnonymousLogoutDialog owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // The positive button confirms and the negative one declines.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new LogoutConfirmClickListener(owner, dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new LogoutCancelClickListener(owner, dialog));
    }
}
