package app.tournament.ui;

import android.app.AlertDialog;
import android.view.View;

import com.android.billingclient.api.SkuDetails;

/**
 * Closes the dialog and still starts the buy flow for this SKU.
 */
public final class SkuDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ManagerFragment fragment;
    public final SkuDetails skuDetails;

    public SkuDismissClickListener(AlertDialog alertDialog, ManagerFragment managerFragment, SkuDetails skuDetails) {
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
        // Same effect as the confirm and cancel listeners.
        ManagerFragment.launchBuyFlow(managerFragment, details);
    }
}
