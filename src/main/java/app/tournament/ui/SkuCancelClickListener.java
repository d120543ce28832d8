package app.tournament.ui;

import android.app.AlertDialog;
import android.view.View;

import com.android.billingclient.api.SkuDetails;

/**
 * Closes the dialog and starts the buy flow, the same steps as the confirm listener.
 */
public final class SkuCancelClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ManagerFragment fragment;
    public final SkuDetails skuDetails;

    public SkuCancelClickListener(AlertDialog alertDialog, ManagerFragment managerFragment, SkuDetails skuDetails) {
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
        // Still launches the purchase even though this is the cancel listener.
        ManagerFragment.launchBuyFlow(managerFragment, details);
    }
}
