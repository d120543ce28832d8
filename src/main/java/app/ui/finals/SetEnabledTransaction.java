/*
 * Realm write transaction that finds the GameRecord keyed by the owner's subtitle, takes the
 * TagRecord at the stored position of its sports results and sets that tag's first-round flag to
 * the stored value.
 */
package app.ui.finals;

import androidx.activity.result.RealmLookup;

import ads.Intrinsics;

import app.model.GameRecord;
import app.model.TagRecord;
import app.session.ScheduleFactory;

import io.realm.Realm;

public final class SetEnabledTransaction implements Realm.Transaction {

    public final SportField owner;
    public final int position;
    public final boolean enabled;

    public SetEnabledTransaction(SportField owner, int position, boolean enabled) {
        this.owner = owner;
        this.position = position;
        this.enabled = enabled;
    }

    @Override
    public final void execute(Realm realm) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        GameRecord item = RealmLookup
                .findFirst(realm, GameRecord.class, "_id", owner.subtitle);
        // A missing record yields no tag and no write; an out-of-range position makes get throw.
        TagRecord tag = item == null ? null : ScheduleFactory.getSports(item).get(position);

        if (tag != null) {
            tag.setFirstRound(enabled);
        }
    }
}
