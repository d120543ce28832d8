/*
 * Realm write transaction that deletes the entry at one position from both the start-time and the
 * end-time lists of the GameRecord keyed by the owner's subtitle. A start time and the end time at
 * the same index are removed together.
 */
package app.ui.finals;

import androidx.activity.result.RealmLookup;

import ads.Intrinsics;

import app.model.GameRecord;

import io.realm.Realm;
import io.realm.RealmList;

public final class RemoveFromListsTransaction implements Realm.Transaction {

    public final TimeField owner;
    public final int position;

    public RemoveFromListsTransaction(TimeField owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void execute(Realm realm) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        GameRecord item = RealmLookup
                .findFirst(realm, GameRecord.class, "_id", owner.subtitle);

        if (item != null) {
            RealmList list = item.getStartTimes();
            if (list != null) {
                list.deleteFromRealm(position);
            }
        }

        // Each list is null-checked separately, so a missing end-time list does not block the
        // start-time delete.
        if (item != null) {
            RealmList list = item.getEndTimes();
            if (list != null) {
                list.deleteFromRealm(position);
            }
        }
    }
}
