package app.tournament.ui;

import io.realm.RealmQuery;
import io.realm.mongodb.User;

import app.model2.Category;
import app.model2.Item;
import app.session.SessionManager;

/**
 * Transaction that adds the current user's Category to an item's followers, creating the Category
 * first if it is missing.
 */
public final class EnsureItemTransaction implements io.realm.Realm.Transaction {
    public final String itemId;

    public EnsureItemTransaction(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public final void execute(io.realm.Realm realm) {
        String id = this.itemId;
        Item item = (Item) androidx.activity.result.RealmLookup.findFirst(realm, Item.class, "_id", id);
        User user = SessionManager.getApp().currentUser();
        boolean shouldAdd = true;
        String userId = user != null ? user.getId() : null;
        if (userId == null) {
            // Without a signed-in user, the empty id is both looked up and stored.
            userId = "";
        }
        Category category = (Category) androidx.activity.result.RealmLookup.findFirst(realm, Category.class, "_id", userId);
        if (category == null) {
            Category newCategory = new Category();
            User idUser = SessionManager.getApp().currentUser();
            String newId = idUser != null ? idUser.getId() : null;
            if (newId == null) {
                newId = "";
            }
            newCategory.setId(newId);
            User titleUser = SessionManager.getApp().currentUser();
            String title = titleUser != null ? titleUser.getId() : null;
            // The new Category's title is set to the user id, not a display name.
            newCategory.setUserName(title != null ? title : "");
            // The Category is created even when the item is missing, so later runs can find it.
            realm.insert(newCategory);
            category = newCategory;
        }
        if (item != null) {
            RealmQuery query = item.getFollower().where();
            User queryUser = SessionManager.getApp().currentUser();
            String queryUserId = queryUser != null ? queryUser.getId() : null;
            if (queryUserId == null) {
                queryUserId = "";
            }
            query.equalTo("_id", queryUserId);
            // Skips adding when the user is already a follower, so repeated runs add no duplicate.
            if (query.findFirst() != null) {
                shouldAdd = false;
            }
        } else {
            // A missing item means nothing can be followed.
            shouldAdd = false;
        }
        if (shouldAdd) {
            item.getFollower().add(category);
        }
    }
}
