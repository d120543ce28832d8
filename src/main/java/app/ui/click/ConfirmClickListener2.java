package app.ui.click;

import android.app.AlertDialog;
import android.view.View;

import ads.Intrinsics;

public final class ConfirmClickListener2 implements View.OnClickListener {
    public final NoInternetDialog owner;
    public final AlertDialog dialog;

    public ConfirmClickListener2(NoInternetDialog owner, AlertDialog dialog) {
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
