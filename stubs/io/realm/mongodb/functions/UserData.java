// Stand-in for the Realm app's deleteUserData server function (cannot run here): deletes a user's data from the Realm stand-in's stores.
package io.realm.mongodb.functions;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmProxyMediator;
import io.realm.mongodb.User;
import io.realm.mongodb.sync.SyncConfiguration;

final class UserData {
    private UserData() {
    }

    /**
     * Empties the user's own partitions ("uid/..."), and in every other partition deletes the
     * objects the user owns (ownerId) or that are the user's record (_id). Answers how many
     * partitions it changed.
     */
    static Integer delete(User user) {
        String uid = user.getId();
        int changed = 0;
        for (SyncConfiguration configuration : user.getApp().getSync().getAllPartitions()) {
            Realm realm = Realm.getInstance(configuration);
            boolean[] deleted = {false};
            try {
                realm.executeTransaction(r -> {
                    if (configuration.getPartitionValue().startsWith(uid + "/")) {
                        r.deleteAll();
                        deleted[0] = true;
                        return;
                    }
                    for (RealmProxyMediator mediator : configuration.getMediators()) {
                        for (Class<? extends RealmModel> cls : mediator.getModelClasses()) {
                            deleted[0] |= deleteWhere(r, cls, "ownerId", uid) | deleteWhere(r, cls, "_id", uid);
                        }
                    }
                });
            } finally {
                realm.close();
            }
            if (deleted[0]) changed++;
        }
        return changed;
    }

    /** A class without that column has nothing of the user's in it. */
    private static boolean deleteWhere(Realm realm, Class<? extends RealmModel> cls, String column, String uid) {
        try {
            return realm.where(cls).equalTo(column, uid).findAll().deleteAllFromRealm();
        } catch (IllegalArgumentException noSuchColumn) {
            return false;
        }
    }
}
