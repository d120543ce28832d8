/*
 * Re-runs the fragment's Item search on each change to the query text and gives the new results to
 * its adapter; submitting the query adds nothing.
 */
package app.tournament.ui

import android.widget.SearchView
import app.model2.Item
import io.realm.Realm
import io.realm.RealmResults
import app.data.SortKeys

class TournamentSearchQueryListener : SearchView.OnQueryTextListener {

    constructor(fragment: SearchTournamentFragment)  {

        this.fragment = fragment
    }

    /**
     * An Item matches when tournamentString, organizer or location contains queryText; contains is
     * case-sensitive by default, so "cup" does not match "Cup".
     */
    override fun onQueryTextChange(queryText: String): Boolean {
        val fragment: SearchTournamentFragment = this.fragment

        val realm: Realm? = fragment.realm
        var itemRealmResults: RealmResults<Item>? = null
        if (realm != null) {
            val realmQuery = realm.where(Item::class.java)
            realmQuery.contains("tournamentString", queryText)
            realmQuery.or()
            realmQuery.contains("organizer", queryText)
            realmQuery.or()
            realmQuery.contains("location", queryText)
            // findAllAsync returns at once and fills in later, so the adapter gets the results
            // before they have loaded.
            val items = realmQuery.findAllAsync()
            val sortedItems = items.sort(SortKeys.FIELDS, SortKeys.ORDERS)
            itemRealmResults = sortedItems
        }

        // Without a realm, results become null and the adapter is updated with null.
        fragment.results = itemRealmResults
        val adapter = fragment.adapter
        if (adapter != null) {
            adapter.updateData(fragment.results)
        }

        // Returning false leaves the SearchView's default handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    private val fragment: SearchTournamentFragment

}
