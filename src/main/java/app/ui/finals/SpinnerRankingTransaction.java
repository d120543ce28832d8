/*
 * Realm write transaction that reads the owner's ranking spinner and stores the chosen ranking
 * mode on the GameRecord keyed by the owner's subtitle. The "Head-to-head" entry stores
 * "HEAD_TO_HEAD", and any other entry stores "GOAL_DIFFERENCE".
 */
package app.ui.finals;

import android.widget.AdapterView;

import androidx.activity.result.RealmLookup;

import ads.Intrinsics;

import app.model.GameRecord;

import io.realm.Realm;

public final class SpinnerRankingTransaction implements Realm.Transaction {

    public final RankingOrderField owner;

    public SpinnerRankingTransaction(RankingOrderField owner) {
        this.owner = owner;
    }

    @Override
    public final void execute(Realm realm) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        GameRecord item = RealmLookup
                .findFirst(realm, GameRecord.class, "_id", owner.subtitle);

        if (item != null) {
            AdapterView spinner = owner.spinner;
            String ranking = null;
            // A spinner that was never set ends the transaction with an exception naming
            // selectRankingSpinner, and nothing is written.
            if (spinner == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectRankingSpinner");
                throw null;
            }
            Object selectedItem = spinner.getSelectedItem();
            if (selectedItem != null) {
                String selectedName = selectedItem.toString();
                if (selectedName != null) {
                    if (Intrinsics.areEqual(selectedName, "Head-to-head")) {
                        ranking = "HEAD_TO_HEAD";
                    } else {
                        // Any other selection falls back to goal difference
                        ranking = "GOAL_DIFFERENCE";
                    }
                }
            }
            // With no selected item, ranking stays null; String.valueOf then turns it into the
            // text "null", and that text is what gets stored.
            item.setRankingBasedOn(String.valueOf(ranking));
        }
    }
}
