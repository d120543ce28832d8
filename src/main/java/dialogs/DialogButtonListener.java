package dialogs;

import android.app.AlertDialog;
import android.view.View;

import app.ui.click.NoInternetDialog;

/**
 * A button of the no-internet dialog, chosen by variant: 1 is its logout button, which hands the
 * logout to the dialog's callback and closes the dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final NoInternetDialog owner;
    public final AlertDialog dialog;
    public final int variant;

    public DialogButtonListener(NoInternetDialog owner, AlertDialog dialog, int variant) {
        this.owner = owner;
        this.dialog = dialog;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        // Only variant 1 acts; any other variant ignores the click and leaves the dialog open.
        if (variant == 1) {
            // The callback runs first; the dialog closes after it returns.
            owner.callback.onLogout();
            dialog.dismiss();
        }
    }
}
