/*
 * Shows one tournament with its competitions and sends each user action to another screen, a
 * dialog or a Realm write. onCreateView builds the list and hides the action views, onStart opens
 * the tournament realm asynchronously so TournamentRealmCallback can fill realm, tournament,
 * competitions and the adapter, and onStop closes and clears the realm. List callbacks get
 * positions into competitions and pass tournamentId plus that competition's id as Bundle arguments
 * to the next fragment. Writes go through async transactions on the fragment's realm or through a
 * separate realm opened from RealmAppHolder.app.
 */
package app.tournament.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.android.R
import com.ralvotia.android.ui.StartActivity
import com.ralvotia.android.ui.TQApplication
import app.login.RealmAppHolder
import app.model3.MatchRound
import app.helpers.CompetitionCreator
import app.helpers.TimeDefaults
import app.model.GameRecord
import app.model.Organization
import app.model2.Category
import app.model2.Item
import app.realm.ResetRealmCallback
import app.realm.RealmInstanceCallback
import app.res.Strings
import ads.CryptoUtils
import app.util.AppUtils
import app.tournament.holder.TournamentViewHolder
import app.ui.click.CreateTournamentDialog
import app.ui.click.TournamentDialogViewHolder
import app.util.ArgumentKeys
import app.session.SessionManager
import app.util2.FragmentLauncher
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.mongodb.User
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TournamentFragment : Fragment(),
    SettingsSelectedListener,
    TournamentSelectedListener,
    CreateTournamentDialog.TournamentDialogListener {

    @JvmField
    var binding: TournamentViewHolder? = null
    /**
     * Assigned in onCreateView; TournamentRealmCallback sets its adapter, so it must be
     * initialized before that callback runs.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * Set by the realm callback and nulled in onStop; the safe calls below skip writes while it is
     * null.
     */
    @JvmField
    var realm: Realm? = null

    /**
     * Holds the result set that competitionsListener is added to.
     */
    var tournaments: RealmResults<Organization>? = null
    @JvmField
    var tournament: Organization? = null
    /**
     * Sorted by competitionName, so positions passed to the option callbacks index this order,
     * e.g. position 0 is the alphabetically first competition.
     */
    @JvmField
    var competitions: RealmResults<GameRecord>? = null
    @JvmField
    var competitionsListener: OrderedRealmCollectionChangeListener<RealmResults<Organization>>? = null

    /**
     * Read from the arguments in onCreateView and used both as the _id in every tournament lookup
     * and as the argument for child screens.
     */
    @JvmField var tournamentId: String = ""

    @SuppressLint("WrongConstant")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tournament, container, false)

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false)

        tournamentId = arguments?.let { ArgumentKeys.getTournamentId(it) } ?: ""

        binding = TournamentViewHolder(view, this)
        binding?.headerText?.text = TQApplication.instance.getString(R.string.tournament_is_loading)

        // Every action view starts hidden and the header shows a loading text; nothing in this
        // method shows them again.
        binding?.addCompetitionButton?.visibility = View.GONE
        binding?.permissionsButton?.visibility = View.GONE
        binding?.unsubscribeButton?.visibility = View.GONE
        binding?.deleteButton?.visibility = View.GONE
        binding?.editButton?.visibility = View.GONE
        binding?.unpublishedText?.visibility = View.GONE
        binding?.resetTimeLayout?.visibility = View.GONE

        return view
    }

    override fun onStart() {
        super.onStart()

        // Without a signed-in user the app returns to StartActivity and finishes this activity
        // instead of opening the realm.
        if (currentUser == null) {
            startActivity(Intent(activity, StartActivity::class.java))
            activity?.finish()
        } else {
            // Until TournamentRealmCallback runs, tournament and competitions keep whatever values
            // they held before.
            Realm.getInstanceAsync(CryptoUtils().openTournamentRealm(tournamentId), RealmInstanceCallback(TournamentRealmCallback(this)))
        }
    }

    override fun onRetry() {
        // Finds the Item with this tournamentId and the Category whose _id is the current user's
        // id, and removes that Category from the Item's follower list; if either lookup finds
        // nothing, no removal happens.
        Realm.getInstanceAsync(RealmAppHolder.app, ResetRealmCallback { realm ->
            if (realm != null) {
                val listing = realm.where(Item::class.java).equalTo("_id", tournamentId).findFirst()
                val id = currentUser?.id ?: ""
                val follower = realm.where(Category::class.java).equalTo("_id", id).findFirst()

                follower?.let { listing?.follower?.remove(it) }
            }
        })

        // The back stack is popped at once, without waiting for the realm callback above.
        requireFragmentManager().popBackStack()
    }

    override fun onFinish() {
        requireFragmentManager().popBackStack()
    }

    override fun onStop() {
        super.onStop()

        currentUser
        // The realm opened in onStart is closed and dropped here, so onDestroyView closes only one
        // opened after this stop; each start reopens it.
        realm?.close()
        realm = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        realm?.close()
        // Detaching the adapter drops its hold on the sorted competitions once the view is gone.
        recyclerView.adapter = null
    }

    override fun onTournamentConfirmed(viewHolder: TournamentDialogViewHolder) {
        // The form is saved twice: by FormFieldsSaveTransaction on this fragment's realm, if open,
        // and into the matching Item of the separately opened app realm.
        realm?.executeTransactionAsync(FormFieldsSaveTransaction(this, viewHolder))

        Realm.getInstanceAsync(RealmAppHolder.app, ResetRealmCallback { realm ->
            if (realm != null) {
                val found: RealmModel? = realm.where(Item::class.java).equalTo("_id", tournamentId).findFirst()
                // The Organization check comes first, so an Organization stores the organizer
                // input in summary while any other Item stores it in organizer.
                if (found is Organization) {
                    found.tournamentString = viewHolder?.nameInput?.text.toString()
                    found.location = viewHolder?.locationInput?.text.toString()
                    found.summary = viewHolder?.organizerInput?.text.toString()
                } else if (found is Item) {
                    found.tournamentString = viewHolder?.nameInput?.text.toString()
                    found.location = viewHolder?.locationInput?.text.toString()
                    found.organizer = viewHolder?.organizerInput?.text.toString()
                }
            }
        })
    }

    override fun onTeamsSelected() {
        val arguments = Bundle()
        arguments.putString("tournamentId", tournamentId)
        FragmentLauncher.replaceFragment(
            fragmentManager = requireFragmentManager(),
            classFragment = FollowersFragment::class.java,
            arguments = arguments,
            tag = "teams"
        )
    }

    override fun onAddCompetitionSelected() {
        val bundle = arguments

        // The scope is created here rather than bound to the fragment's lifecycle, which is why
        // isAdded is checked after the suspension.
        CoroutineScope(Dispatchers.Main).launch {
            // Creates the competition in the tournament's realm and waits for its id
            val competitionId = tournament?.let { tournament ->
                val tournamentId = tournament.id
                // Suspends until the continuation handed to CompetitionCreator is resumed; a null
                // tournament skips this and leaves competitionId null.
                suspendCoroutine<String?> { continuation ->
                    Realm.getInstanceAsync(
                        CryptoUtils().openTournamentRealm(tournamentId),
                        RealmInstanceCallback(CompetitionCreator(continuation, tournamentId))
                    )
                }
            }
            // The screen may have been left while the competition was created.
            if (!isAdded) return@launch

            // Writes into this fragment's own arguments Bundle, so tournamentId and the other keys
            // pass to SettingOptionsFragment; position -1 and isInitial mark a new
            // competition.
            bundle?.putInt("position", -1)
            bundle?.putString("competitionId", competitionId)
            bundle?.putBoolean("isInitial", true)
            FragmentLauncher.replaceFragment(
                fragmentManager = requireFragmentManager(),
                classFragment = SettingOptionsFragment::class.java,
                arguments = bundle,
                tag = "settingOptions"
            )
        }
    }

    override fun onSelectOption(index: Int) {

        // A null competitions list sends a null competitionId to FollowersFragment, under the same
        // tag as onTeamsSelected.
        val competition = competitions?.get(index)
        val arguments = Bundle()
        arguments.putString("tournamentId", tournamentId)
        arguments.putString("competitionId", competition?.id)
        FragmentLauncher.replaceFragment(
            fragmentManager = requireFragmentManager(),
            classFragment = FollowersFragment::class.java,
            arguments = arguments,
            tag = "teams"
        )
    }

    override fun onRemoveOption(index: Int) {

        val dialogBuilder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val dialogView = inflater.inflate(R.layout.dialog_warning, null)
        dialogBuilder.setView(dialogView)

        val title = dialogView.findViewById<TextView>(R.id.warning_text)
        title.setText(R.string.delete_sport_question)
        // OK gets no click listener here; DeleteConfirmShowListener wires the deletion when the
        // dialog is shown, using the id captured below.
        dialogBuilder.setCancelable(false)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(
                R.string.cancel
            ) { dialogInterface, _ -> dialogInterface.dismiss() }

        val dialog = dialogBuilder.create()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        val competitionToDelete = competitions?.get(index)
        // With no competition at index the method returns before show, so the built dialog is
        // never displayed.
        val competitionIdToDelete = competitionToDelete?.id ?: return

        dialog.setOnShowListener(DeleteConfirmShowListener(dialog, this, competitionIdToDelete))
        dialog.show()
    }

    override fun onMoveOption(position: Int) {
        // Same arguments as onSelectOption, but the target is EditTeamsFragment.
        val competition = competitions?.get(position)
        val arguments = Bundle()
        arguments.putString("tournamentId", tournamentId)
        arguments.putString("competitionId", competition?.id)
        FragmentLauncher.replaceFragment(
            fragmentManager = requireFragmentManager(),
            classFragment = EditTeamsFragment::class.java,
            arguments = arguments,
            tag = "teams"
        )
    }

    /**
     * Delete and change both open the fixture tabs and differ only in the MatchRound: FIRST here,
     * SECOND in onChangeOption.
     */
    override fun onDeleteOption(position: Int) {
        openFixtureTabs(position, MatchRound.FIRST)
    }

    override fun onChangeOption(position: Int) {
        openFixtureTabs(position, MatchRound.SECOND)
    }

    override fun onToggle(position: Int, isPublished: Boolean) {
        val competition = competitions?.get(position)
        val competitionId = competition?.id
        // The published flag is written asynchronously; while realm is null the toggle is dropped,
        // and a null competitionId is passed through unchanged.
        realm?.executeTransactionAsync(FlagUpdateTransaction(competitionId, isPublished))
    }

    override fun onRenameOption(position: Int) {
        val competition = competitions?.get(position)
        val arguments = Bundle()
        arguments.putString("tournamentId", tournamentId)
        arguments.putString("competitionId", competition?.id)
        FragmentLauncher.replaceFragment(
            fragmentManager = requireFragmentManager(),
            classFragment = SettingsFragment::class.java,
            arguments = arguments,
            tag = "settings"
        )
    }

    /**
     * whichRound travels to ExportTabsFragment as a Serializable argument.
     */
    fun openFixtureTabs(position: Int, whichRound: MatchRound) {
        val competition = competitions?.get(position)
        val arguments = Bundle()
        arguments.putString("tournamentId", tournamentId)
        arguments.putString("competitionId", competition?.id)
        arguments.putSerializable("whichRound", whichRound)

        FragmentLauncher.replaceFragment(
            fragmentManager = requireFragmentManager(),
            classFragment = ExportTabsFragment::class.java,
            arguments = arguments,
            tag = "fixtureTabs"
        )
    }

    override fun onDeleteTournamentSelected() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_warning, null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        view.findViewById<TextView>(R.id.warning_text).setText(R.string.delete_tournament_question)
        builder.setCancelable(false)
            .setPositiveButton(R.string.ok, DeleteOrInputDialogListener(this, 0))
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
        builder.create().show()
    }

    /**
     * Read from SessionManager on every access, so onStart and onRetry see the current session
     * rather than a cached user.
     */
    private val currentUser: User? get() = SessionManager.getInstance().currentUser()

    override fun showCreateDialog() {
        // The tournament, null before the realm callback has run, goes to the dialog, and this
        // fragment acts as its TournamentDialogListener.
        val dialog = CreateTournamentDialog(tournament, this, TQApplication.instance.getString(R.string.enter_the_tournament_information))
        dialog.show(requireFragmentManager(), "EditTournamentDialog")
    }

    override fun onUpdateTournament() {
        realm?.executeTransactionAsync(UpdateTimestampTransaction(this))
    }
}

/**
 * Creates a competition with default settings inside the tournament's realm,
 * adds it to the tournament and returns the competition id.
 */
fun createCompetition(realm: Realm, tournamentId: String): String? {
    // createObject needs an open write transaction; a missing tournament still creates the
    // competition, which is then left unlinked.
    val tournament = realm.where(Organization::class.java).equalTo("_id", tournamentId).findFirst()
    val id = UUID.randomUUID().toString()

    val competition = realm.createObject(GameRecord::class.java, id)
    competition.type = "group_knock_out"
    competition.competitionName = Strings.get(R.string.my_competition)
    competition.tournamentId = tournamentId
    competition.settings = RealmList()
    competition.active = true
    // Default sizes: 16 teams, numberOfGroups [4, 0], teamsInFinals [8], playedOutPlaces 3;
    // nothing here checks that they agree.
    competition.playedOutPlaces = 3
    competition.numberOfTeams = 16
    competition.numberOfGroups = RealmList(4, 0)
    competition.teamsInFinals = RealmList(8)
    competition.startTimes.add(TimeDefaults.startTime())
    competition.endTimes.add(TimeDefaults.endTime())
    competition.timeZone = TimeZone.getDefault().id
    competition.playTime = 20
    competition.pause = 20
    competition.finalsBreak = 20
    competition.points = RealmList(3, 1, 0)
    competition.sets = 1
    // The single default venue is the localized venue string followed by " 1".
    competition.venues = RealmList(Strings.get(R.string.venue) + " 1")
    competition.refereeString = "-"
    competition.rankingBasedOn = "HEAD_TO_HEAD"

    tournament?.apply {
        // An empty list is replaced by a fresh RealmList before the add; a non-empty one is
        // appended to, so the new competition goes last.
        if (competitions.isEmpty()) {
            competitions = RealmList()
        }
        competitions.add(competition)
    }

    return competition.id
}
