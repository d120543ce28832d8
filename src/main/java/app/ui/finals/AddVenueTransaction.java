/*
 * Realm write transaction that finds the GameRecord whose _id equals the owner's subtitle and
 * appends a default venue name to its venue list. The name is the localized venue string plus a
 * number one past the current count. If the record or the list is missing, nothing happens.
 */
package app.ui.finals;

import androidx.activity.result.RealmLookup;

import com.ralvotia.android.R;
import com.ralvotia.android.ui.TQApplication;

import ads.Intrinsics;

import app.model.GameRecord;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Arrays;

public final class AddVenueTransaction implements Realm.Transaction {

    public final VenueField owner;

    public AddVenueTransaction(VenueField owner) {
        this.owner = owner;
    }

    @Override
    public final void execute(Realm realm) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        GameRecord item = RealmLookup
                .findFirst(realm, GameRecord.class, "_id", owner.subtitle);

        if (item != null) {
            RealmList list = item.getVenues();
            if (list != null) {
                Object[] args = new Object[0];
                String string = TQApplication.Companion.getInstance().getString(R.string.venue, Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(string, "TQApplication.instance.g\u2026g(stringRes, *formatArgs)");
                // With three venues already present, the new entry is the venue string followed by
                // a space and 4.
                list.add(string + ' ' + (item.getVenues().size() + 1));
            }
        }
    }
}
