/*
 * Realm write transaction that replaces the points entry at the stored position of the GameRecord
 * keyed by the owner's subtitle.
 */
package app.ui.finals;

import androidx.activity.result.RealmLookup;

import ads.Intrinsics;

import app.model.GameRecord;

import io.realm.Realm;
import io.realm.RealmList;

public final class SetIntegerTransaction implements Realm.Transaction {

    public final PointsField owner;
    public final int position;
    public final Integer value;

    public SetIntegerTransaction(PointsField owner, int position, Integer value) {
        this.owner = owner;
        this.position = position;
        this.value = value;
    }

    @Override
    public final void execute(Realm realm) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        GameRecord item = RealmLookup
                .findFirst(realm, GameRecord.class, "_id", owner.subtitle);

        if (item != null) {
            RealmList list = item.getPoints();
            if (list != null) {
                // set replaces an existing element and does not insert, so the list size is
                // unchanged; position must be below the current size.
                list.set(position, value);
            }
        }
    }
}
