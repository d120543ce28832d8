/*
 * Registered on the main-thread executor by RegisterClickListener, so dismissing the dialog from
 * here runs on the UI thread. The AuthResult passed in is never read.
 */
package app.ui.click;

import android.app.AlertDialog;

import ads.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;


/*
 * Notifies the owner and dismisses the dialog once the credential task succeeds.
 */
public final class RegisterSuccessListener implements OnSuccessListener<AuthResult> {
    public final MailPasswordDialog owner;
    public final AlertDialog dialog;

    public RegisterSuccessListener(MailPasswordDialog owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(AuthResult result) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.listener.onMailPasswordSaved();
        dialog.dismiss();
    }
}
