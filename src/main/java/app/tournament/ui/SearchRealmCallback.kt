/*
 * Completes SearchTournamentFragment's setup once its realm opens: every Item is loaded without a
 * filter, sorted by SortKeys and handed to a new TournamentDataAdapter on the fragment's list. A
 * realm-wide change listener is then added.
 */
package app.tournament.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.model2.Item
import app.tournament.adapter.TournamentDataAdapter
import io.realm.Realm
import kotlin.jvm.internal.Lambda
import app.data.SortKeys

class SearchRealmCallback : Lambda<Any>, (Any?) -> Any {

    constructor(owner: SearchTournamentFragment) :  super(1) {
        this.owner = owner
    }

    override fun invoke(opened: Any?): Any {

        val realm: Realm? = opened as Realm?

        owner.realm = realm

        // With a null realm each safe call yields null, so results stays null while an adapter is
        // still created.
        val realmQuery = realm?.where(Item::class.java)
        val tournaments = realmQuery?.findAll()
        val sortedTournaments = tournaments?.sort(SortKeys.FIELDS, SortKeys.ORDERS)
        owner.results = sortedTournaments

        owner.adapter = TournamentDataAdapter(owner.results, owner)
        owner.recyclerView?.setLayoutManager(LinearLayoutManager(owner.requireContext()))

        owner.recyclerView?.setAdapter(owner.adapter)


        // Registered on the whole realm, so a change anywhere in it reaches the fragment.
        realm?.addChangeListener(SearchRealmChangeListener(owner));

        return Unit
    }

    private val owner: SearchTournamentFragment

}
