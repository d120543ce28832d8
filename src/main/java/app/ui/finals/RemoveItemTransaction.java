/*
 * Realm write transaction that finds the GameRecord keyed by the owner's subtitle and deletes the
 * TagRecord at the stored position in the sports results from ScheduleFactory. The object is
 * removed from the Realm itself, not only dropped from a list. The position must match the order
 * of those results.
 */
package app.ui.finals;

import androidx.activity.result.RealmLookup;

import ads.Intrinsics;

import app.model.GameRecord;
import app.session.ScheduleFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public final class RemoveItemTransaction implements Realm.Transaction {

    public final SportField owner;
    public final int position;

    public RemoveItemTransaction(SportField onwer, int position) {
        this.owner = onwer;
        this.position = position;
    }

    @Override
    public final void execute(Realm realm) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        GameRecord item = RealmLookup
                .findFirst(realm, GameRecord.class, "_id", owner.subtitle);

        if (item != null) {
            RealmResults sportList = ScheduleFactory.getSports(item);
            // The delete works on the results directly; outside a write transaction it throws.
            sportList.deleteFromRealm(position);
        }
    }
}
