/*
 * Realm write transaction that finds the GameRecord keyed by the owner fragment's subtitle and
 * deletes one entry from its teams-in-finals list.
 */
package app.ui.finals;

import androidx.activity.result.RealmLookup;

import ads.Intrinsics;

import app.model.GameRecord;

import io.realm.Realm;
import io.realm.RealmList;

public final class AppendIndexTransaction implements Realm.Transaction {

    public final TeamsInFinalsFragment owner;
    public final int position;

    public AppendIndexTransaction(TeamsInFinalsFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void execute(Realm realm) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        GameRecord item = RealmLookup
                .findFirst(realm, GameRecord.class, "_id", owner.subtitle);

        if (item != null) {
            RealmList list = item.getTeamsInFinals();
            if (list != null) {
                // The deleted index is position + 1, so position 0 removes the second entry; an
                // index past the end throws and the write is cancelled.
                list.deleteFromRealm(position + 1);
            }
        }
    }
}
