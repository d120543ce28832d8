/*
 * Realm write transaction that edits the TagRecord at the stored position of the sports results of
 * the GameRecord keyed by the owner's subtitle. Each of title, subtitle and items is applied only
 * when non-null, so a caller can change any subset. Title sets the tag's name, subtitle its label,
 * and items replaces its ids list.
 */
package app.ui.finals;

import androidx.activity.result.RealmLookup;

import ads.Intrinsics;

import app.model.GameRecord;
import app.model.TagRecord;
import app.session.ScheduleFactory;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.AbstractCollection;
import java.util.ArrayList;

public final class UpdateCollectionTransaction implements Realm.Transaction {

    public final SportField owner;
    public final int position;
    public final String title;
    public final String subtitle;
    /**
     * Raw list of ids to store; null leaves the ids untouched, and an empty list clears them.
     */
    public final ArrayList items;

    public UpdateCollectionTransaction(SportField owner, int position, String title, String subtitle, ArrayList items) {
        this.owner = owner;
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }

    @Override
    public final void execute(Realm realm) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        GameRecord item = RealmLookup
                .findFirst(realm, GameRecord.class, "_id", owner.subtitle);
        TagRecord tag = item == null ? null : ScheduleFactory.getSports(item).get(position);

        if (title != null) {
            if (tag != null) {
                tag.setName(title);
            }
        }
        if (subtitle != null) {
            if (tag != null) {
                tag.setLabel(subtitle);
            }
        }
        if (items != null) {
            if (tag != null) {
                RealmList list = tag.getIds();
                if (list != null) {
                    // Clearing first makes the new items replace the old ids rather than add to
                    // them: ids [a, b] with items [c] end as [c].
                    list.clear();
                }
            }

            if (tag != null) {
                AbstractCollection collection = tag.getIds();
                if (collection != null) {
                    collection.addAll(items);
                }
            }
        }
    }
}
