/*
 * Lists a tournament's followers and lets the user edit one follower's rights in a dialog of
 * switches. onCreateView reads the tournament and competition ids from the arguments, onStart
 * opens two realms asynchronously through callbacks that receive this fragment, and onStop and
 * onDestroyView remove listeners and close the realms. Tapping a row opens a dialog whose layout
 * and record depend on whether a competition id was given: tournament rights live in a
 * PreferenceRecord on the Organization, competition rights in a SettingsRecord on the GameRecord,
 * and a record is created when none exists.
 */
package app.tournament.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.GameRecord
import app.model.Organization
import app.model.PreferenceRecord
import app.model.SettingsRecord
import app.model2.Category
import app.tournament.adapter.FollowerNameAdapter
import app.realm.LoggingRealmCallback
import app.realm.RealmInstanceCallback
import com.ralvotia.android.R
import com.ralvotia.android.ui.StartActivity
import com.ralvotia.android.ui.TQApplication
import app.login.RealmAppHolder
import app.util.ArgumentKeys
import app.session.SessionManager
import io.realm.Realm
import io.realm.RealmResults
import kotlin.jvm.internal.Ref
import app.launcher.Rounds
import app.store.MergedStore
import app.sync.IdHelper

/**
 * Holds two realms opened in onStart; both are closed in onStop, and in onDestroyView when they
 * opened after the stop, so each is closed once.
 */
class FollowersFragment : PlayersFragment(),FollowerNameAdapter.FollowerNameListener {

    /**
     * Realm used by fetchFollowers, fetchFollowersAndNotify and the lookups in onPositionChanged;
     * each of these is skipped while it is null.
     */
    var realm: Realm? = null
    var secondaryRealm: Realm? = null

    /**
     * Rows behind the list; updateEmptyView and onPositionChanged read it, and its change
     * listeners are removed on stop and on view destruction.
     */
    var followers: RealmResults<Category>? = null
    var competitionId: String? = null
    var tournamentId: String? = null
    var isTournament: Boolean = false
    var recyclerView : RecyclerView? = null
    /**
     * Id of the follower last tapped; the permission queries in onPositionChanged filter on it,
     * and it stays readable through this fragment until the next tap.
     */
    var selectedId: String = ""

    override fun onStart() {
        super.onStart()

        val user = SessionManager.app.currentUser()
        // With no signed-in user, no realm is opened, so the cleanup methods find nothing to
        // close.
        if (user == null) {
            startActivity(Intent(activity, StartActivity::class.java))
            activity?.finish()
        } else {
            val teamsLoader = UserTeamsLoader(this)
            // Two independent async opens: the default config feeds the teams loader, the sync
            // config for tournamentId feeds the results setter, and they can complete in either order.
            Realm.getInstanceAsync(RealmAppHolder.app, RealmInstanceCallback(teamsLoader))

            // tournamentId is read from arguments in onCreateView, which runs before onStart, so it is
            // set here unless the arguments lacked it.
            val resultsSetter = RealmResultsSetter(this)
            Realm.getInstanceAsync(IdHelper.configFor(tournamentId), LoggingRealmCallback(resultsSetter))
        }
    }


    override fun onStop() {
        super.onStop()
        SessionManager.app.currentUser()

        // Listeners are removed first, while the realm that owns the results is still open.
        val followers = this.followers
        if (followers != null) {
            followers.removeAllChangeListeners()
        }
        val secondary = this.secondaryRealm
        if (secondary != null) {
            secondary.close()
        }

        val realm = this.realm
        if (realm != null) {
            realm.close()
        }
        // Dropped once closed, so onDestroyView closes only realms opened after this stop.
        this.secondaryRealm = null
        this.realm = null

    }
    /**
     * Shows the no-follower text when followers is null or empty and hides it otherwise; if the
     * view or that text view is missing, nothing changes.
     */
    override fun updateEmptyView() {
        val view = this.view
        val textView: TextView? = if (view == null) null else view.findViewById<TextView>(R.id.textView_no_follower)

        val results = this.followers
        if (!(results != null && !results.isEmpty())) {
            if (textView != null) {
                textView.setVisibility(View.VISIBLE)
            }

        } else {
            if (textView != null) {
                textView.setVisibility(View.GONE)
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_follower, container, false)
        this.recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val recycler = this.recyclerView
        if (recycler != null) {
            // false means items are not laid out in reverse.
            recycler.setLayoutManager(
                LinearLayoutManager(
                    this.requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
        }

        val args = this.arguments
        // A missing arguments bundle leaves both ids null, and onStart then passes a null id to
        // IdHelper.configFor.
        this.tournamentId = if (args == null) null else ArgumentKeys.getTournamentId(args)
        // gameKey comes from PlayersFragment and is kept equal to the tournament id.
        this.gameKey = this.tournamentId
        val argCompetitionId = if (args == null) null else ArgumentKeys.getCompetitionId(args)
        this.competitionId = argCompetitionId
        // isTournament is true when the competition id is null or blank, so the tournament
        // permission dialog is the one shown without a competition id.
        this.isTournament = argCompetitionId.isNullOrBlank()
        val back: AppCompatImageButton = view.findViewById(R.id.button_back)
        back.setOnClickListener(SwitchingClickListener(this, 0))
        val header: TextView = view.findViewById(R.id.textView_header)
        // The empty vararg formats the string with no arguments.
        val headerText = TQApplication.instance.getString(R.string.edit_user_permissions, *arrayOfNulls<Any>(0))
        header.setText(headerText)
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        val recycler = this.recyclerView
        if (recycler != null) {
            // A null adapter makes the RecyclerView let go of the current one when the view is
            // torn down.
            recycler.setAdapter(null)
        }

        val followers = this.followers
        if (followers != null) {
            followers.removeAllChangeListeners()
        }

        val secondary = this.secondaryRealm
        if (secondary != null) {
            secondary.close()
        }

        val realm = this.realm
        if (realm != null) {
            realm.close()
        }

    }

    /**
     * Runs FetchFollowersTransaction synchronously as a write transaction on realm, which Realm
     * commits on success and cancels if the body throws; before realm is set, nothing happens.
     */
    fun fetchFollowers(onTransaction: (Nothing, Boolean) -> Unit, selectJoinedItems: Boolean) {
        val realm = this.realm
        if (realm != null) {
            realm.executeTransaction(FetchFollowersTransaction(this, onTransaction, selectJoinedItems))
        }
    }
    /**
     * Same as fetchFollowers, with FetchFollowersNotifyTransaction as the transaction body.
     */
    fun fetchFollowersAndNotify(onTransaction: (Nothing, Boolean) -> Unit, selectJoinedItems: Boolean) {
        val realm = this.realm
        if (realm != null) {
            realm.executeTransaction(FetchFollowersNotifyTransaction(this, onTransaction, selectJoinedItems))
        }

    }

    /**
     * Opens the permission dialog for the tapped row; an out-of-range position or a follower with
     * no id shows nothing. Example: tapping row 2 of three followers stores that follower's id in
     * selectedId, finds or creates its record, and sets each switch from that record.
     */
    @SuppressLint("InflateParams")
    override fun onPositionChanged(position: Int) {
        val follower = this.followers?.getOrNull(position) ?: return
        val followerId = follower.id ?: return

        this.selectedId = followerId
        val builder = AlertDialog.Builder(this.requireContext())
        // The title joins the localized prefix, a space and the follower's userName.
        builder.setTitle("" + Rounds.getString(R.string.edit_permissions_for) + ' ' + follower.userName)
        builder.setMessage(Rounds.getString(R.string.user_is_allowed_to))

        val body: View
        if (this.isTournament) {
            // Inflated without a parent because the AlertDialog supplies the container, which is
            // what the InflateParams suppression covers.
            body = LayoutInflater.from(this.requireContext()).inflate(
                R.layout.dialog_permissions_tournament,
                null
            )
        } else {
            body = LayoutInflater.from(this.requireContext()).inflate(
                R.layout.dialog_permissions_settings,
                null
            )
        }
        val switches = ArrayList<Any>()
        if (this.isTournament) {

            // Finds the Organization whose _id equals tournamentId; with no realm or no match it
            // is null, and the permission lookup below yields null too.
            val organization = this.realm?.let {
                androidx.activity.result.RealmLookup.findFirst(it, Organization::class.java, "_id", tournamentId) as Organization?
            }

            // The holder lets AddPermissionTransaction reach the same record that this method
            // reads afterwards.
            val permissionRecord = Ref.ObjectRef<PreferenceRecord?>()

            permissionRecord.element = organization?.permissions?.where()?.equalTo("userId", selectedId)?.findFirst()


            // When the follower has no saved permission, a new record tagged with selectedId is
            // written through realm, and the switches then take their state from whatever the
            // holder holds after that.
            if (permissionRecord.element == null) {
                val record = PreferenceRecord()
                permissionRecord.element = record
                record.userId = selectedId
                this.realm?.executeTransaction(AddPermissionTransaction(this, permissionRecord))
            }

            val record = permissionRecord.element
            val editTournamentSwitch = body.findViewById<View>(R.id.isEditTournament) as SwitchCompat
            // Each switch gets its checked state before its listener is attached, so loading the
            // saved value does not fire the listener as if the user had toggled it.
            editTournamentSwitch.isChecked = record?.canEditTournament ?: false
            editTournamentSwitch.setOnCheckedChangeListener(EditTournamentToggleListener(this))
            switches.add(editTournamentSwitch)

            val addSportSwitch = body.findViewById<View>(R.id.isAddSport) as SwitchCompat
            addSportSwitch.isChecked = record?.canAddSport ?: false
            addSportSwitch.setOnCheckedChangeListener(AddSportToggleListener(this))
            switches.add(addSportSwitch)

            val editAllSwitch = body.findViewById<View>(R.id.isEditAll) as SwitchCompat
            editAllSwitch.isChecked = record?.canEditAll ?: false
            editAllSwitch.setOnCheckedChangeListener(EditAllToggleListener(this))
            switches.add(editAllSwitch)

            val changePermissionsSwitch = body.findViewById<View>(R.id.isChangePermissions) as SwitchCompat
            changePermissionsSwitch.isChecked = record?.canChangePermissions ?: false
            changePermissionsSwitch.setOnCheckedChangeListener(ChangePermissionsToggleListener(this))
            switches.add(changePermissionsSwitch)

        } else {

            val competition = this.realm?.let {
                androidx.activity.result.RealmLookup.findFirst(it, GameRecord::class.java, "_id", competitionId) as GameRecord?
            }

            val settingsRecord = Ref.ObjectRef<SettingsRecord?>()

            // Settings are looked up on the competition's own list by selected follower, and a missing
            // competition leaves a fresh unsaved default record.
            settingsRecord.element = competition?.settings?.where()?.equalTo("userId", selectedId)?.findFirst()


            if (settingsRecord.element == null) {
                val record = SettingsRecord()
                settingsRecord.element = record
                record.userId = selectedId

                if (competition != null) {
                    val competitionRealm = competition.realm
                    if (competitionRealm != null) {
                        // The insert runs on the realm that owns the competition, which must accept
                        // writes at this point.
                        competitionRealm.executeTransaction(InsertSettingsTransaction(this, settingsRecord))
                    }
                }
            }

            val record = settingsRecord.element
            val insertResultsSwitch = body.findViewById<View>(R.id.isInsertResult) as SwitchCompat
            // The competition switches read the userCan* fields of the SettingsRecord, with one
            // listener class for each field.
            insertResultsSwitch.isChecked = record?.userCanInsertResults ?: false
            insertResultsSwitch.setOnCheckedChangeListener(InsertResultsToggleListener(this))
            switches.add(insertResultsSwitch)

            val changeSettingsSwitch = body.findViewById<View>(R.id.isChangeSettings) as SwitchCompat
            changeSettingsSwitch.isChecked = record?.userCanChangeSettings ?: false
            changeSettingsSwitch.setOnCheckedChangeListener(ChangeSettingsToggleListener(this))
            switches.add(changeSettingsSwitch)

            val changeTeamsSwitch = body.findViewById<View>(R.id.isChangeTeams) as SwitchCompat
            changeTeamsSwitch.isChecked = record?.userCanChangeTeams ?: false
            changeTeamsSwitch.setOnCheckedChangeListener(ChangeTeamsToggleListener(this))
            switches.add(changeTeamsSwitch)

            // Both branches reuse the isChangePermissions switch id; here it is bound to the
            // competition's userCanChangePermissions.
            val changePermissionsSwitch = body.findViewById<View>(R.id.isChangePermissions) as SwitchCompat
            changePermissionsSwitch.isChecked = record?.userCanChangePermissions ?: false
            changePermissionsSwitch.setOnCheckedChangeListener(UserPermissionsToggleListener(this))
            switches.add(changePermissionsSwitch)

        }
        builder.setView(body)
        // The only button just dismisses the dialog and nothing is saved on close, so any change
        // comes from the switch listeners as they are toggled.
        builder.setCancelable(true).setPositiveButton(R.string.close, DialogButtonListener.DISMISS_LISTENER)
        val dialog = builder.create()
        dialog.show()
    }

}
