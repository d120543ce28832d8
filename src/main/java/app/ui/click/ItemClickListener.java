/*
 * Handles a pick in the tournament list dialog. The clicked index selects an id from the array
 * given at construction. That id goes to the owner's listener for a pending purchase, for a known
 * tournament, or for both when both are set. The dialog held in n0 is then cancelled.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.DialogInterface;

import com.android.billingclient.api.Purchase;

import ads.Intrinsics;

public final class ItemClickListener implements DialogInterface.OnClickListener {
    public final TournamentPickerDialog owner;
    public final String[] itemIds;

    public ItemClickListener(TournamentPickerDialog owner, String[] ids) {
        this.owner = owner;
        this.itemIds = ids;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        TournamentPickerDialog owner = this.owner;
        String[] itemIds = this.itemIds;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(itemIds, "$ids");

        Purchase purchase = owner.purchase;
        if (purchase != null) {
            owner.listener.onTournamentChosenForPurchase(purchase, itemIds[i]);
        }

        String tournamentId = owner.tournamentId;
        if (tournamentId != null) {
            owner.listener.onTournamentSelected(tournamentId, itemIds[i]);
        }

        Dialog dialog = owner.n0;
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
