/*
 * Lets the user rename a competition's teams in a chain of dialogs. onCreateView reads the
 * tournament and competition ids from the arguments and sets up the list. onStart then opens the
 * tournament realm asynchronously, and TournamentTeamsLoader fills realm, teams and the adapter.
 * Picking a row opens TeamNameDialog at that index. onContinue saves the name, while onFinish
 * saves it and opens the next team's dialog. Each rename runs as a TeamRenameTransaction on the
 * realm, which onStop closes and clears.
 */
package app.tournament.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.realm.RealmInstanceCallback
import ads.CryptoUtils
import app.util.ArgumentKeys
import app.session.SessionManager
import app.model.StandingRecord
import app.tournament.adapter.EditTeamsAdapter
import app.ui.click.TeamNameDialog
import com.ralvotia.android.R
import com.ralvotia.android.ui.StartActivity
import com.ralvotia.android.ui.TQApplication
import io.realm.Realm
import io.realm.RealmResults

/**
 * Lists a competition's teams and lets the user rename them one after another through a dialog.
 */
class EditTeamsFragment : Fragment(), EditTeamsAdapter.TeamNameSelectedListener, TeamNameDialog.TeamNameListener {
    /**
     * Stays null until the async realm callback runs, and remains null if the realm or the
     * competition is not found.
     */
    var teams: RealmResults<StandingRecord>? = null
    var recyclerView: RecyclerView? = null
    var competitionId: String? = null
    var tournamentId: String? = null
    var realm: Realm? = null
    /**
     * Index of the team whose dialog is open; saveTeamName reads the current name at this position
     * and onFinish advances it.
     */
    var selectedIndex = 0

    // Open the tournament realm if a user is signed in, otherwise go back to the start screen.
    override fun onStart() {
        super.onStart()
        if (SessionManager.getInstance().currentUser() == null) {
            startActivity(Intent(activity, StartActivity::class.java))
            activity?.finish()
        } else {
            // onCreateView has already run by now, so tournamentId is read from the arguments. The
            // callback arrives later, so realm and teams are null until then, which is why every
            // use goes through safe calls.
            Realm.getInstanceAsync(
                    CryptoUtils().openTournamentRealm(tournamentId),
                    RealmInstanceCallback(TournamentTeamsLoader(this))
            )
        }
    }

    override fun onStop() {
        super.onStop()
        SessionManager.getInstance().currentUser()
        realm?.close()
        // Clearing the field makes saveTeamName a no-op after the fragment stops, because
        // executeTransaction is reached only through a safe call.
        realm = null
    }

    override fun onTeamNameSelected(index: Int) {
        selectedIndex = index
        val dialog = TeamNameDialog(teams, index, this)
        activity?.run { dialog.show(supportFragmentManager, "TeamNameDialog") }
    }

    override fun onContinue(teamName: String?) {
        saveTeamName(teamName)
    }

    override fun onFinish(teamName: String?) {
        saveTeamName(teamName)
        // Pre-increment moves to the next team before the bound check. For example, with 4 teams,
        // finishing index 3 makes selectedIndex 4, and 4 < 4 is false, so the chain ends with no
        // further dialog.
        if (++selectedIndex < (teams?.size ?: 0)) {
            val dialog = TeamNameDialog(teams, selectedIndex, this)
            activity?.run { dialog.show(supportFragmentManager, "TeamNameDialog") }
        }
    }

    fun saveTeamName(teamName: String?) {
        // The old name is captured before the transaction so the rename can refer to it; it stays
        // null when teams or the entry at selectedIndex is null.
        var oldTeamName: String? = null
        teams?.also { list ->
            if (list[selectedIndex] != null) {
                oldTeamName = list[selectedIndex]?.name
            }
        }
        // Nothing is saved when the realm is not open.
        realm?.executeTransaction(TeamRenameTransaction(this, oldTeamName, teamName))
    }

    // Construct and load the view for the competition teams
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_teams, container, false)
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        val extras = arguments
        tournamentId = extras?.let { ArgumentKeys.getTournamentId(it) }
        competitionId = extras?.let { ArgumentKeys.getCompetitionId(it) }
        view.findViewById<AppCompatImageButton>(R.id.button_back).setOnClickListener(ActionClickListener(this, 1))
        view.findViewById<TextView>(R.id.textView_header).text =
                TQApplication.instance.getString(R.string.edit_teams, *arrayOf<Any>())
        return view
    }

    // Perform cleanup of remaining resources
    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the RecyclerView drop its reference to the adapter, which
        // holds this fragment as listener.
        recyclerView?.adapter = null
        realm?.close()
    }
}
