package app.tournament.ui

import app.session.SessionManager
import app.model2.Item
import app.tournament.adapter.FollowerNameAdapter
import io.realm.Realm

/**
 * Realm-open callback for the followers screen; it keeps the realm on the fragment, then loads the
 * followers of the tournament matching owner.tournamentId.
 */
internal class UserTeamsLoader(
    private val owner: FollowersFragment
) : (Realm?) -> Unit {
    override fun invoke(realm: Realm?) {
        owner.secondaryRealm = realm
        val tournament: Item? = realm?.where(Item::class.java)?.equalTo("_id", owner.tournamentId)?.findFirst()
        // The signed-in user is left out of the list; with no one signed in the filter compares
        // against an empty id.
        owner.followers = tournament?.follower?.where()
                ?.notEqualTo("_id", SessionManager.getInstance().currentUser()?.id ?: "")
                ?.findAllAsync()
        // The listener is added even when followers is null, so the call is skipped safely through
        // the safe call.
        owner.followers?.addChangeListener(FragmentChangeListener(owner, 0))
        owner.updateEmptyView()
        owner.recyclerView?.adapter = FollowerNameAdapter(owner.followers, owner)
    }
}
