/*
 * Shows a competition's standings table for one stage and lets permitted users adjust teams' extra
 * points. onCreateView reads the tournament, competition and stage from the arguments. onResume
 * loads the records from the shared RealmHolder realm, sets canEdit, and binds the standings to a
 * TableAdapter that reports selected teams back here. Selecting a team opens ExtraPointsDialog,
 * whose callback writes the change through ExtraPointsUpdater in a transaction. On the second
 * stage, editors also get a switch tied to the competition's secondStageActivated flag.
 */
package app.tournament.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Organization
import app.model.GameRecord
import app.model.StandingRecord
import app.model3.MatchRound
import app.core.RealmHolder
import app.tournament.adapter.TableAdapter
import app.tournament.holder.TeamSelectionListener
import app.ui.click.ExtraPointsCallback
import app.ui.click.ExtraPointsDialog
import app.util.AppScope
import app.util.ArgumentKeys
import app.util.AppUtils
import app.session.SessionManager
import app.session.ScheduleFactory
import com.ralvotia.android.R
import com.ralvotia.android.ui.StartActivity
import io.realm.RealmResults

class TeamsFragment : Fragment(), TeamSelectionListener,
    ExtraPointsCallback {
    @JvmField
    var tournament: Organization? = null
    var competition: GameRecord? = null
    var teams: RealmResults<StandingRecord>? = null
    var tournamentId: String? = null
    @JvmField
    var competitionId: String? = null
    var stageType: MatchRound? = null
    var canEdit = false
    var recyclerView: RecyclerView? = null
    var activateSwitch: SwitchCompat? = null

    override fun onResume() {
        super.onResume()
        val user = SessionManager.getInstance().currentUser()
        // With no signed-in user the screen goes to StartActivity, finishes the activity and skips
        // loading.
        if (user == null) {
            val intent = Intent(activity, StartActivity::class.java)
            startActivity(intent)
            activity?.finish()
        } else {
            val realm = RealmHolder.realm
            tournament = realm?.let { AppUtils.findTournament(it, tournamentId) }
            competition = realm?.let { AppUtils.findCompetition(it, competitionId) }
            val settings = competition?.let { AppScope.settingsFor(it) }
            val owner = tournament?.ownerId
            val self = SessionManager.getInstance().currentUser()?.id ?: ""
            // Access goes to the tournament owner, to any user when the settings allow
            // userCanChangeTeams, or to a user whose customData isAdmin is exactly Boolean true.
            val organizerAccess = owner == self || settings?.userCanChangeTeams == true || run {
                val current = SessionManager.getInstance().currentUser()
                val attrs = current?.customData
                current != null && attrs?.get("isAdmin") == true
            }
            canEdit = organizerAccess
            // The argument 2 is passed through to ScheduleFactory unchanged.
            teams = competition?.let { ScheduleFactory.standings(it, stageType, 2) }
            // canEdit is also passed to the adapter, and a new adapter replaces the old one on
            // each resume.
            val adapter = TableAdapter(teams, this, canEdit)
            recyclerView?.adapter = adapter
            if (stageType == MatchRound.SECOND && canEdit) {
                // The switch is hidden first and shown only when the strategy allows activating
                // the second stage, but its checked state and listener are set in either case.
                activateSwitch?.visibility = View.GONE
                activateSwitch?.isChecked = competition?.secondStageActivated ?: false
                val editStrategy = competition?.let { ScheduleFactory.strategyFor(it) }
                if (editStrategy?.canActivateSecondStage() == true) {
                    activateSwitch?.visibility = View.VISIBLE
                }
                activateSwitch?.setOnCheckedChangeListener(SecondStageSwitchListener(this))
            }
        }
    }

    override fun onExtraPointsSet(team: StandingRecord, resource: Int) {
        // The update runs synchronously on the shared realm, and receives the team's id and
        // current extraPoints together with the chosen resource and the competition id.
        RealmHolder.realm?.executeTransaction(
            ExtraPointsUpdater(
                team.id,
                resource,
                this,
                competition?.id,
                team.extraPoints
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Only views and arguments are set up here; the ids stay null without arguments, and
        // loading waits for onResume.
        val view = inflater.inflate(R.layout.recyclerview, container, false)
        activateSwitch = view.findViewById(R.id.activate)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        tournamentId = arguments?.let { ArgumentKeys.getTournamentId(it) }
        competitionId = arguments?.let { ArgumentKeys.getCompetitionId(it) }
        stageType = arguments?.let { ArgumentKeys.stage(it) }
        return view
    }

    override fun onTeamSelected(team: StandingRecord?) {
        // A null team is ignored, and the dialog is shown with an empty tag.
        if (team != null) {
            val dialog = ExtraPointsDialog(team, this)
            dialog.show(parentFragmentManager, "")
        }
    }
}
