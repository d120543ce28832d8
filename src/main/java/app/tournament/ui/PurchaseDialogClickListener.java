package app.tournament.ui;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.SkuDetails;

import app.model.GameRecord;
import app.ui.finals.AddVenueTransaction;
import app.ui.finals.VenueField;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two click handlers selected by switching_field; first, second and third must match the casts of
 * the chosen branch.
 */
public final class PurchaseDialogClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int switching_field;

    public PurchaseDialogClickListener(Object first, Object second, Object third, int switchingField) {
        this.switching_field = switchingField;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int size;
        switch (this.switching_field) {
            case 0:
                AlertDialog alertDialog = (AlertDialog) this.first;
                ManagerFragment managerFragment = (ManagerFragment) this.second;
                SkuDetails skuDetails = (SkuDetails) this.third;
                // The dialog is closed before the buy flow starts.
                alertDialog.cancel();
                ManagerFragment.launchBuyFlow(managerFragment, skuDetails);
                return;
            default:
                // gameRecord may be null; the layout manager and venue field may not.
                GameRecord gameRecord = (GameRecord) this.first;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.second;
                VenueField venueField = (VenueField) this.third;
                Intrinsics.checkNotNullParameter(linearLayoutManager, "$linearLayoutManager");
                Intrinsics.checkNotNullParameter(venueField, "this$0");
                if (gameRecord != null) {
                    io.realm.Realm realm = gameRecord.getRealm();
                    if (realm != null) {
                        realm.executeTransaction(new AddVenueTransaction(venueField));
                    }
                }
                // Scrolls to the last entry; with a null record or null entries, size is 1, so
                // this scrolls to position 0.
                io.realm.RealmList entries;
                if (gameRecord != null && (entries = gameRecord.getVenues()) != null) {
                    size = entries.size();
                } else {
                    size = 1;
                }
                // An existing but empty entries list gives size 0 and so a target of -1.
                linearLayoutManager.scrollToPosition(size - 1);
                return;
        }
    }
}
