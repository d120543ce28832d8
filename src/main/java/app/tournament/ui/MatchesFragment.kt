/*
 * Shows one tab of a competition's match schedule and lets permitted users edit it. onCreateView
 * reads the ids, stage and tab from the arguments. onResume loads the tournament and competition
 * from the shared RealmHolder realm, decides canEdit, picks the tab's matches through the
 * competition's schedule strategy and binds them to a ScheduleAdapter. Adapter callbacks open a
 * text dialog for referee or venue, a result dialog, or a date picker followed by a time picker;
 * the pickers share calendar and selectedPosition, so onItemToggled must run before onDateSet and
 * onTimeSet. Dates are saved through a separately opened realm, while results are written in a
 * transaction on the competition's realm.
 */
package app.tournament.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.GameRecord
import app.model.Organization
import app.model.SessionRecord
import app.session.ScheduleFactory
import app.model3.MatchRound
import app.tournament.adapter.ScheduleAdapter
import app.ui.click.ResultDialogFragment as InsertResultDialog
import app.ui.click.ResultViewHolder
import app.util.AppScope
import app.util.DialogUtils
import app.session.SessionManager
import app.util.ArgumentKeys
import app.core.RealmHolder
import app.realm.ResetRealmCallback
import app.tournament.holder.ItemActionListener
import app.sync.IdHelper
import com.ralvotia.android.R
import com.ralvotia.android.ui.StartActivity
import com.ralvotia.android.ui.TQApplication
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import java.util.Calendar

class MatchesFragment : Fragment(), ItemActionListener, InsertResultDialog.InsertResultListener,
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    lateinit var recyclerView: RecyclerView
    @JvmField
    var activateSwitch: SwitchCompat? = null
    @JvmField
    var tournament: Organization? = null
    var competition: GameRecord? = null
    var matches: RealmResults<SessionRecord>? = null
    var canEdit = false
    var tabIndex = 0
    lateinit var tournamentId: String
    @JvmField
    var competitionId: String? = null
    var stageType: MatchRound? = null
    /**
     * Holds the date being edited: onItemToggled seeds it from the match, onDateSet sets the day
     * and onTimeSet the hour and minute, so seconds and milliseconds keep the match's old values.
     */
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Position in matches of the match whose date is being picked, set in onItemToggled and read
     * back in onTimeSet.
     */
    var selectedPosition = 0
    var roundType: MatchRound? = null
    /**
     * Kept in one field so that the instance added in onResume is the same one removed in onPause.
     */
    private val refreshListener = MatchesRefreshListener(this)

    override fun onResume() {
        super.onResume()
        val user = SessionManager.getInstance().currentUser()
        // Without a signed-in user the screen hands over to StartActivity and finishes the
        // activity, and nothing is loaded.
        if (user == null) {
            val intent = Intent(activity, StartActivity::class.java)
            startActivity(intent)
            activity?.finish()
        } else {
            tournament = RealmHolder.realm?.where(Organization::class.java)
                ?.equalTo("_id", tournamentId)
                ?.findFirst()
            competition = RealmHolder.realm?.where(GameRecord::class.java)
                ?.equalTo("_id", competitionId)
                ?.findFirst()
            val settings = competition?.let { AppScope.settingsFor(it) }
            val owner = tournament?.ownerId
            val self = SessionManager.getInstance().currentUser()?.id ?: ""
            // Editing is allowed for the tournament owner, when the competition settings grant
            // userCanEdit, or when the user's attributes carry isAdmin set to true.
            val organizerAccess = owner == self || settings?.userCanInsertResults == true || run {
                val current = SessionManager.getInstance().currentUser()
                val attrs = current?.customData
                // This passes only when customData's isAdmin value equals Boolean true, so a
                // string value such as "true" does not count.
                current != null && attrs?.get("isAdmin") == true
            }
            canEdit = organizerAccess
            val stageStrategy = competition?.let { ScheduleFactory.strategyFor(it) }
            // Each resume counts again from the argument's tab.
            tabIndex = arguments?.getInt("tab") ?: 0
            // With two stages, tabs after the first stage are shifted by the first stage's tabs
            if (stageType != MatchRound.FIRST && stageStrategy != null && stageStrategy.stageCount(competition) == 2) {
                // For example, tab argument 1 with a first stage of 3 tabs gives tabIndex 4; a
                // null stageType also gets this shift, since only FIRST is excluded.
                tabIndex += stageStrategy.firstStageTabCount(competition)
            }
            // roundType and matches both come from the adjusted tabIndex, and onItemMoved later
            // uses roundType to decide whether results can be entered.
            roundType = stageStrategy?.stageType(competition, tabIndex)
            matches = stageStrategy?.matchesForGroup(competition, tabIndex)
            // A new adapter is built on every resume so that it picks up the reloaded matches, and
            // this fragment receives its item callbacks.
            recyclerView.adapter = ScheduleAdapter(matches, tournament, competition, roundType, this)
            val strategy = competition?.let { ScheduleFactory.strategyFor(it) }
            // The switch, hidden in onCreateView, is shown only to editors on tabs where the
            // strategy allows activation; nothing here hides it again.
            if (canEdit && strategy?.canActivate(competition, tabIndex) == true) {
                activateSwitch?.visibility = View.VISIBLE
                activateSwitch?.isChecked = competition?.eliminationActivated ?: false
                activateSwitch?.setOnClickListener(ActivateSwitchClickListener(this))
            }
            // Registers the listener on each resume; onPause removes it.
            RealmHolder.realm?.addChangeListener(refreshListener)
        }
    }

    override fun onPause() {
        super.onPause()
        RealmHolder.realm?.removeChangeListener(refreshListener)
    }


    override fun onItemEdited(position: Int) {
        val match = matches?.get(position)
        showEditDialog(match, "referee")
    }

    /**
     * Builds a one-field text dialog, prefilled from the match's venue or referee depending on
     * type, with any other type leaving it empty. The OK button hands the input, type and match to
     * EditDialogClickListener, and the soft keyboard is forced visible so typing can start at
     * once.
     */
    fun showEditDialog(match: SessionRecord?, type: String?) {
        val dialogBuilder =
            AlertDialog.Builder(context)
        val input =
            EditText(context)
        dialogBuilder.setView(input)
        if (type == "venue") {
            input.setText(match?.venue)
        } else if (type == "referee") {
            input.setText(match?.referee)
        }
        input.requestFocus()
        dialogBuilder.setCancelable(true)
            .setPositiveButton(R.string.ok, EditDialogClickListener(this, input, type, match))
        val alertDialog = dialogBuilder.create()
        val window = alertDialog.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        alertDialog.show()
    }

    override fun onItemMoved(position: Int) {
        val isElimination = roundType == MatchRound.ELIMINATION
        val eliminationActivated = competition?.eliminationActivated ?: false
        val secondStageActivated = competition?.secondStageActivated ?: false
        // Results can be entered in the currently active phase or for the listed formats
        val canInput = (isElimination && eliminationActivated) ||
            (!isElimination && !eliminationActivated) ||
            (roundType == MatchRound.SECOND && secondStageActivated) ||
            competition?.type == "round_robin" ||
            competition?.type == "single_knock_out" ||
            competition?.type == "double_knock_out"
        // Example: roundType ELIMINATION with elimination not yet activated and a competition type
        // outside the three listed fails every clause, so the disabled toast appears, while
        // roundType FIRST before elimination is activated passes the second clause.
        if (canInput) {
            // Shows an error instead of the dialog when competition is present but is no longer valid.
            if (competition != null && !RealmObject.isValid(competition)) {
                DialogUtils.showToast(
                    TQApplication.instance.getString(R.string.somethings_gone_wrong),
                    context
                )
            } else {
                // The match is read from the live results at click time, at the position the
                // adapter reported.
                val match = matches?.get(position)
                InsertResultDialog(match, this).show(
                    parentFragmentManager,
                    "InsertResultDialog"
                )
            }
        } else {
            DialogUtils.showToast(
                TQApplication.instance.getString(R.string.currently_disabled),
                context
            )
        }
    }

    override fun onItemRemoved(position: Int) {
        val match = matches?.get(position)
        showEditDialog(match, "venue")
    }

    /**
     * DatePickerDialog months are zero-based like Calendar.MONTH, so they are stored unchanged;
     * the time picker that follows opens at the calendar's current hour and minute in 24-hour
     * mode.
     */
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

        TimePickerDialog(
            context, this,
            calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true
        ).show()
    }

    override fun onTimeSet(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        val matchId = matches?.get(selectedPosition)?.id
        val time = calendar.timeInMillis
        // The date is written through a realm opened asynchronously with this tournament's
        // configuration rather than through RealmHolder.realm, with MatchDateUpdater wrapped in
        // ResetRealmCallback.
        Realm.getInstanceAsync(
            IdHelper.configFor(tournamentId),
            ResetRealmCallback(MatchDateUpdater(matchId, time))
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Only views and arguments are set up here, and data loading waits for onResume, which
        // runs after this and again on each return to the screen.
        val view = inflater.inflate(R.layout.recyclerview_switch, container, false)
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        activateSwitch = view.findViewById(R.id.activate)
        activateSwitch?.visibility = View.GONE
        competitionId = arguments?.let { ArgumentKeys.getCompetitionId(it) }
        stageType = arguments?.let { ArgumentKeys.stage(it) }
        // tournamentId is lateinit, so it is always assigned here, with a fallback when there are
        // no arguments.
        tournamentId = arguments?.let { ArgumentKeys.getTournamentId(it) } ?: ""
        // This value is recomputed from the same argument in onResume before it is used.
        tabIndex = arguments?.getInt("tab") ?: 0
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter drops the view's hold on the results and on this fragment as
        // listener, since the fragment can outlive its view.
        recyclerView.adapter = null
    }

    override fun onItemToggled(position: Int) {
        // Starts the date edit: the position is remembered and calendar is seeded from the match
        // date, or from 0 if it has none, so the picker opens on that day.
        selectedPosition = position
        calendar.timeInMillis = matches?.get(position)?.date ?: 0L
        context?.let {
            DatePickerDialog(
                it, this,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
        }?.show()
    }

    override fun onResultConfirmed(result: ResultViewHolder?, matchId: String?) {
        // Nothing is saved when competition or its realm is null; otherwise ScoreSaveTransaction
        // runs synchronously inside a transaction on the competition's realm.
        competition?.realm?.executeTransaction(
            ScoreSaveTransaction(
                this,
                matchId,
                result
            )
        )
    }
}
