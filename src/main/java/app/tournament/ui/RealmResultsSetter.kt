/*
 * Realm-open callback that only stores the opened, possibly null, realm on FollowersFragment.
 */
package app.tournament.ui

import io.realm.Realm

internal class RealmResultsSetter(private val owner: FollowersFragment) : (Realm?) -> Unit {
    override fun invoke(realm: Realm?) {
        owner.realm = realm
    }
}
