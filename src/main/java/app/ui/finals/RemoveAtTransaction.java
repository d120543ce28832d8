/*
 * Realm write transaction that finds the GameRecord whose _id equals the owner's subtitle and
 * deletes the venue at the stored position.
 */
package app.ui.finals;

import androidx.activity.result.RealmLookup;

import ads.Intrinsics;

import app.model.GameRecord;

import io.realm.Realm;
import io.realm.RealmList;

public final class RemoveAtTransaction implements Realm.Transaction {

    public final VenueField owner;
    public final int position;

    public RemoveAtTransaction(VenueField owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void execute(Realm realm) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        GameRecord item = RealmLookup
                .findFirst(realm, GameRecord.class, "_id", owner.subtitle);

        if (item != null) {
            RealmList list = item.getVenues();
            if (list != null) {
                // Removes the element at that index; a position outside 0 to size minus 1 throws,
                // and executeTransaction then cancels the write.
                list.deleteFromRealm(position);
            }
        }
    }
}
