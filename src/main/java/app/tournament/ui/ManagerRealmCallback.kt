/*
 * Completes ManagerFragment's setup once its realm has opened. It stores the realm, queries the
 * tournaments the current user owns or follows, sorts them, binds a new ManagerAdapter to the
 * fragment's RecyclerView and adds a realm change listener.
 */
package app.tournament.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.model2.Item
import app.tournament.adapter.ManagerAdapter
import app.session.SessionManager
import io.realm.Realm
import kotlin.jvm.internal.Lambda
import app.data.SortKeys

/**
 * Callable as a function of one argument; the 1 passed to Lambda is that arity.
 */
class ManagerRealmCallback : Lambda<Any>, (Any?) -> Any {

    constructor(owner: ManagerFragment) :  super(1){
        this.owner = owner
    }




    override fun invoke(opened: Any?): Any {

        // The argument arrives untyped and is cast to Realm?; a null realm leaves tournaments
        // null, but the adapter is still created and attached.
        val realm: Realm? = opened as Realm?

        owner.realm = realm

        val tournaments = if (realm == null) null else {
            val userId = SessionManager.app.currentUser()?.id ?: ""

            // An Item matches when the user owns it or is its follower by _id.
            realm.where(Item::class.java)
                .equalTo("ownerId", userId).
                or().
                equalTo("follower._id", userId).
                findAll().sort(SortKeys.FIELDS, SortKeys.ORDERS)
        }

        owner.tournaments = tournaments
        owner.adapter = ManagerAdapter(owner.tournaments, owner)
        owner.recyclerView?.setLayoutManager(LinearLayoutManager(owner.requireContext()))

        owner.recyclerView?.setAdapter(owner.adapter)
        // The listener covers the whole realm rather than only these results, so any change in it
        // notifies the fragment.
        realm?.addChangeListener(ManagerRealmChangeListener(owner));

        return Unit
    }

    private val owner: ManagerFragment

}
