/*
 * Runs one of two Realm writes chosen by variant. Variant 0 stores a new user name on the Category
 * whose _id is the current user's id, creating that Category when it is absent. Any other variant
 * resets the venue list of the GameRecord matching a VenueField's subtitle to one localized venue
 * name. The target must match the variant's expected type, or the cast fails.
 */
package app.tournament.ui;

import com.ralvotia.android.R;
import com.ralvotia.android.ui.TQApplication;

import kotlin.jvm.internal.Intrinsics;

import app.model.GameRecord;
import app.model2.Category;
import app.session.SessionManager;
import app.ui.finals.VenueField;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.mongodb.User;

import java.util.Arrays;

public final class DeferredTransaction implements Realm.Transaction {

    /**
     * 0 selects the user-name write; every other value selects the venue reset.
     */
    public final int variant;

    public final Object target;

    public DeferredTransaction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void execute(Realm realm) {
        switch (this.variant) {
            case 0: {
                String newUserName = (String) this.target;
                Intrinsics.checkNotNullParameter(newUserName, "$newUserName");
                User user = SessionManager.getApp().currentUser();
                String userId = "";
                String currentId;
                // No logged-in user, or a user with a null id, is looked up as an empty id.
                if (user == null || (currentId = user.getId()) == null) {
                    currentId = "";
                }
                Category category = (Category) androidx.activity.result.RealmLookup.findFirst(realm, Category.class, "_id", currentId);
                // The id is read from the current user again for the new Category, again falling
                // back to an empty string.
                if (category == null) {
                    Category newCategory = new Category();
                    User currentUser = SessionManager.getApp().currentUser();
                    if (currentUser != null) {
                        String id = currentUser.getId();
                        if (id != null) {
                            userId = id;
                        }
                    }
                    newCategory.setId(userId);
                    newCategory.setUserName(newUserName);
                    realm.insertOrUpdate(newCategory);
                } else {
                    // An existing Category only has its user name changed; its id stays as stored.
                    category.setUserName(newUserName);
                }
                return;
            }
            default: {
                VenueField venueField = (VenueField) this.target;
                Intrinsics.checkNotNullParameter(venueField, "this$0");
                // If no record has the subtitle as its _id, the transaction makes no changes.
                GameRecord gameRecord = (GameRecord) androidx.activity.result.RealmLookup.findFirst(realm, GameRecord.class, "_id", venueField.subtitle);
                if (gameRecord != null) {
                    String[] venues = new String[1];
                    int stringRes = R.string.venue;
                    Object[] formatArgs = new Object[0];
                    TQApplication application = TQApplication.Companion.getInstance();
                    String string = application.getString(stringRes, Arrays.copyOf(formatArgs, formatArgs.length));
                    Intrinsics.checkNotNullExpressionValue(string, "TQApplication.instance.g…g(stringRes, *formatArgs)");
                    // stringPlus appends " 1", so a resource reading Venue gives the list [Venue
                    // 1], which replaces any previous venues.
                    venues[0] = Intrinsics.stringPlus(string, " 1");
                    gameRecord.setVenues(new RealmList<>(venues));
                }
                return;
            }
        }
    }
}
