/*
 * Adds a permission to the organization whose id matches the players screen's game key, as one
 * database write run inside a transaction.
 */
package app.tournament.ui;

import kotlin.jvm.internal.Ref.ObjectRef;
import app.model.Organization;

public final class AddPermissionTransaction implements io.realm.Realm.Transaction {
    public final PlayersFragment owner;
    /**
     * The holder's element is read only when execute runs, so whatever value the holder has at
     * that moment is the one added.
     */
    public final ObjectRef permissions;

    public AddPermissionTransaction(PlayersFragment owner, ObjectRef permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public final void execute(io.realm.Realm realm) {
        PlayersFragment fragment = this.owner;
        String gameKey = fragment.gameKey;
        Organization organization = (Organization) androidx.activity.result.RealmLookup.findFirst(realm, Organization.class, "_id", gameKey);
        // A missing organization or a missing permissions list leaves the database unchanged.
        if (organization != null) {
            io.realm.RealmList permissionList = organization.getPermissions();
            if (permissionList != null) {
                permissionList.add(permissions.element);
            }
        }
    }

}
