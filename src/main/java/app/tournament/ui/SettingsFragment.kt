package app.tournament.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.AuthRpcClient
import androidx.fragment.app.Fragment
import app.data.RealmQueries
import app.model.GameRecord
import app.sync.ScheduleUpdater
import app.realm.RealmInstanceCallback
import app.session.ScheduleFactory
import app.session.SessionManager
import app.settings.SettingsWarningCheck
import app.sync.IdHelper
import app.tournament.holder.SettingsHeaderViewHolder
import app.ui.adapters.SettingsAdapter
import app.ui.click.ResultListener
import app.ui.click.WarningDialog
import app.util.ArgumentKeys
import app.util2.FragmentLauncher
import com.ralvotia.android.R
import com.ralvotia.android.ui.StartActivity
import io.realm.Realm
import io.realm.RealmChangeListener

/**
 * Overview of one competition's settings: its name and format on top ("change format" opens the
 * wizard at the format step), below one row per setting, which opens the wizard at that row.
 * Arguments: "tournamentId" and "competitionId".
 */
class SettingsFragment : Fragment(), SettingsAdapter.OnPositionClickListener, ResultListener<AuthRpcClient> {
    @JvmField var realm: Realm? = null
    @JvmField var competition: GameRecord? = null
    @JvmField var headerHolder: SettingsHeaderViewHolder? = null
    var tournamentId: String? = null
    var competitionId: String? = null
    /**
     * One instance, so onStop removes exactly the listener that onStart added.
     */
    private val changeListener = RealmChangeListener<Realm> { refresh() }
    /** The competition as it was before a switch row changed it, until the change is saved or undone. */
    private var savedCompetition: GameRecord? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        tournamentId = arguments?.let { ArgumentKeys.getTournamentId(it) }
        competitionId = arguments?.let { ArgumentKeys.getCompetitionId(it) }
        val holder = SettingsHeaderViewHolder(view)
        headerHolder = holder
        holder.backButton.setOnClickListener(TaggedClickListener(this, 0))
        holder.changeTournamentLayout.setOnClickListener(ResetClickListener(this))
        return view
    }

    override fun onStart() {
        super.onStart()
        // No realm is opened without a signed-in user. The start screen opens and this activity
        // finishes.
        if (SessionManager.currentUser() == null) {
            startActivity(Intent(activity, StartActivity::class.java))
            activity?.finish()
            return
        }
        // Opened on every start and closed on every stop. The callback runs later and may receive
        // null.
        Realm.getInstanceAsync(IdHelper.configFor(tournamentId), RealmInstanceCallback { opened ->
            realm = opened
            // A null realm leaves competition null, and refresh then leaves the screen.
            competition = opened?.let { RealmQueries.findGameById(it, competitionId) }
            opened?.addChangeListener(changeListener)
            refresh()
        })
    }

    override fun onStop() {
        super.onStop()
        // Removed before closing. The adapter and competition are dropped too, as they hold
        // objects of this realm.
        realm?.removeChangeListener(changeListener)
        headerHolder?.settingsList?.adapter = null
        competition = null
        realm?.close()
        realm = null
    }

    /** Binds the header and the rows again; a deleted competition leaves the screen. */
    fun refresh() {
        val record = competition
        if (record == null || !record.isValid) {
            // Guarded by isAdded because parentFragmentManager throws when the fragment is not
            // attached.
            if (isAdded) parentFragmentManager.popBackStack()
            return
        }
        val holder = headerHolder ?: return
        holder.bind(record)
        // One copied list, shared by the header holder and the adapter.
        val items = ArrayList(ScheduleFactory.strategyFor(record).groupPlans())
        holder.settingItems = items
        val adapter = SettingsAdapter(items, record)
        adapter.listener = this
        holder.settingsList.adapter = adapter
    }

    /** Opens the settings wizard at the given row; -1 is the format step. */
    fun onItemSelected(position: Int) {
        val args = Bundle()
        args.putString("tournamentId", tournamentId)
        args.putString("competitionId", competitionId)
        args.putInt("position", position)
        FragmentLauncher.replaceFragment(parentFragmentManager, SettingOptionsFragment::class.java, args, "settingOptions")
    }

    override fun onPositionClick(item: Int) = onItemSelected(item)

    /** As the wizard on leaving: a major change to a competition with venues asks first, any other is saved. */
    fun saveChange(saved: GameRecord) {
        savedCompetition = saved
        // A detached copy of the already edited competition, compared against the state saved
        // before the change.
        val edited = competition?.let { realm?.copyFromRealm(it) }
        // Example: with two venues and a check that reports a major change, the warning is shown.
        // With zero venues the change is saved at once.
        if ((edited?.venues?.size ?: 0) > 0 && SettingsWarningCheck(edited, saved).check()) {
            WarningDialog(getString(R.string.major_settings_warning), this, null).show(parentFragmentManager, "")
        } else {
            onResult(null)
        }
    }

    override fun onResult(result: AuthRpcClient?) {
        // Constructs a ScheduleUpdater over the saved copy. Nothing happens when no copy was
        // stored.
        savedCompetition?.let(::ScheduleUpdater)
    }

    /** Cancelling the warning restores the saved competition. */
    override fun onCancel() {
        val saved = savedCompetition ?: return
        // Writes the pre-change copy back over the edited record, matched by its primary key.
        // Nothing happens while realm is null.
        realm?.executeTransaction { it.copyToRealmOrUpdate(saved) }
    }
}
