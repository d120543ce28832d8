/*
 * Positive-button handler of the no-internet dialog. It asks the owner's callback to retry and
 * then dismisses the dialog itself, since a View listener replaces the button's automatic closing.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.view.View;

import ads.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final NoInternetDialog owner;
    public final AlertDialog dialog;

    public RetryClickListener(NoInternetDialog owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.callback.onRetry();

        dialog.dismiss();
    }
}
