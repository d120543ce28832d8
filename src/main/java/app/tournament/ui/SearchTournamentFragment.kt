/*
 * Shows a searchable list of tournaments and lets the signed-in user subscribe to one from a
 * confirmation dialog. onResume sends a user with no session to StartActivity and finishes the
 * host activity; otherwise it opens a Realm asynchronously with a SearchRealmCallback bound to
 * this fragment. onPause closes that Realm and clears the field, so each resume opens a fresh
 * instance. Item clicks read from results by position, and search text goes to a
 * TournamentSearchQueryListener set up in onCreateView.
 */
package app.tournament.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.login.RealmAppHolder
import app.model2.Item
import app.realm.RealmInstanceCallback
import app.session.SessionManager
import app.tournament.adapter.TournamentDataAdapter
import com.ralvotia.android.R
import com.ralvotia.android.ui.StartActivity
import io.realm.OrderedRealmCollection
import io.realm.Realm

class SearchTournamentFragment : Fragment(), TournamentDataAdapter.TournamentDataClickListener {
    var searchView: SearchView? = null
    var recyclerView: RecyclerView? = null
    @JvmField
    var adapter: TournamentDataAdapter? = null
    @JvmField
    var results: OrderedRealmCollection<Item>? = null
    var realm: Realm? = null

    override fun onResume() {
        super.onResume()
        val user = SessionManager.app.currentUser()
        if(user == null){
            val intent = Intent(activity, StartActivity::class.java)
            startActivity(intent)
            activity?.finish()
        } else {
            val callback = SearchRealmCallback(this)
            Realm.getInstanceAsync(RealmAppHolder.app, RealmInstanceCallback(callback))
        }
    }

    override fun onPause() {
        super.onPause()
        SessionManager.app.currentUser()
        realm?.close()
        realm = null
    }

    override fun onItemClick(position: Int) {
        // getOrNull gives null for a position outside results, or when results is unset. In that
        // case title becomes the text "null", isAdmin and isSubscribed are both false, and the
        // subscribe prompt opens with a null item.
        val item: Item? = results?.getOrNull(position)

        val dialogBuilder = AlertDialog.Builder(context)
        val title: String = item?.tournamentString.toString()
        val user = SessionManager.app.currentUser()
        val userId = user?.id.orEmpty()
        val isAdmin = userId == item?.ownerId
        // Subscribed when the current user's id is among the item's subscribers
        val isSubscribed = item?.follower?.where()?.equalTo("_id",
            SessionManager.app.currentUser()?.id.orEmpty())?.findFirst() != null

        // Owners and subscribers only get a Close button. Everyone else gets OK, which subscribes
        // through SubscribeClickListener, and Cancel.
        if(isSubscribed || isAdmin){
            dialogBuilder.setTitle("${context?.getString(R.string.already_subscribed).orEmpty()} ${title}!")
                .setCancelable(true)
                .setPositiveButton(R.string.close, CloseDialogListener)
        } else {
            dialogBuilder.setTitle("${context?.getString(R.string.want_to_subscribe).orEmpty()} ${title}?")
                .setCancelable(true)
                .setPositiveButton(R.string.ok, SubscribeClickListener(this, item))
                .setNegativeButton(R.string.cancel, CancelDialogListener.INSTANCE)
        }
        val alert = dialogBuilder.create()
        alert.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_search_tournament, container, false)
        val scanButton = rootView.findViewById<ImageButton>(R.id.scan_qr_code)
        // The QR scan button is hidden here and given a no-op listener below.
        scanButton.visibility = View.GONE

        searchView = rootView.findViewById(R.id.searchView_searchTournament)
        recyclerView = rootView.findViewById(R.id.listView_searchTournament)
        searchView?.setOnQueryTextListener(TournamentSearchQueryListener(this))
        scanButton.setOnClickListener(NoOpClickListener.INSTANCE)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any Realm still open and detaches the adapter from the RecyclerView when the view
        // goes away.
        realm?.close()
        recyclerView?.adapter = null
    }
}

/** Closes the dialog (the shared CancelDialogListener). */
private val CloseDialogListener: DialogInterface.OnClickListener = CancelDialogListener.INSTANCE
