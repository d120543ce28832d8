package app.ui.finals;

import androidx.activity.result.RealmLookup;

import ads.Intrinsics;

import app.model.GameRecord;
import app.model.TagRecord;
import app.session.ScheduleFactory;

import io.realm.Realm;

/**
 * Sets the flag on the sport tag at position in the record found by the field's subtitle id.
 */
public final class SetFlagTransaction implements Realm.Transaction {

    public final SportField owner;
    public final int position;
    public final boolean flag;

    public SetFlagTransaction(SportField owner, int position, boolean flag) {
        this.owner = owner;
        this.position = position;
        this.flag = flag;
    }

    @Override
    public final void execute(Realm realm) {
        final SportField this$0 = owner;
        final int position = this.position;
        final boolean flag = this.flag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GameRecord item = (GameRecord) RealmLookup
                .findFirst(realm, GameRecord.class, "_id", this$0.subtitle);
        // The position must be inside the sports results, or get throws and the transaction fails.
        TagRecord tag = item == null ? null : (TagRecord) ScheduleFactory.getSports(item).get(position);

        if (tag != null) {
            tag.setSecondRound(flag);
        }
    }
}
