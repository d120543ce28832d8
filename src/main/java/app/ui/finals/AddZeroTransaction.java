/*
 * Realm write transaction that looks up the GameRecord whose _id equals the owner fragment's
 * subtitle and appends 0 to its teams-in-finals list. A missing record or list leaves the data
 * unchanged.
 */
package app.ui.finals;

import androidx.activity.result.RealmLookup;

import ads.Intrinsics;

import app.model.GameRecord;

import io.realm.Realm;
import io.realm.RealmList;

public final class AddZeroTransaction implements Realm.Transaction {

    public final TeamsInFinalsFragment owner;

    public AddZeroTransaction(TeamsInFinalsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void execute(Realm realm) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        GameRecord item = RealmLookup
                .findFirst(realm, GameRecord.class, "_id", owner.subtitle);

        if (item != null) {
            RealmList list = item.getTeamsInFinals();
            if (list != null) {
                list.add(0);
            }
        }
    }
}
