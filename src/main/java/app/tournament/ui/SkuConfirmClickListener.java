package app.tournament.ui;

import android.app.AlertDialog;
import android.view.View;

import com.android.billingclient.api.SkuDetails;

/**
 * Closes the confirmation dialog and then starts the purchase for the given SKU.
 */
public final class SkuConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ManagerFragment fragment;
    public final SkuDetails skuDetails;

    public SkuConfirmClickListener(AlertDialog alertDialog, ManagerFragment managerFragment, SkuDetails skuDetails) {
        this.dialog = alertDialog;
        this.fragment = managerFragment;
        this.skuDetails = skuDetails;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        ManagerFragment managerFragment = this.fragment;
        SkuDetails details = this.skuDetails;
        alertDialog.cancel();
        // The dialog is cancelled before the billing flow starts.
        ManagerFragment.launchBuyFlow(managerFragment, details);
    }
}
