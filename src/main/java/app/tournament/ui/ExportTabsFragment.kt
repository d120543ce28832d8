/*
 * Shows a competition in tabs bound to a ViewPager and lets the user email it as an Excel export.
 * onCreateView builds the views and reads the tournament id, competition id and match round from
 * the arguments. Each onResume then either sends a logged-out user to StartActivity or opens the
 * tournament's realm asynchronously, looks up the competition by id and refreshes the tabs. The
 * export menu item opens ExportDialogFragment, which calls back onExport to run the server
 * function and toast its result. onDestroyView closes the realm kept in RealmHolder.
 */
package app.tournament.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.model3.MatchRound
import app.model.GameRecord
import app.realm.LoggingRealmCallback
import app.sync.IdHelper
import app.core.RealmHolder
import io.realm.mongodb.App.Callback as ResultCallback
import app.ui.points.ExportDialogFragment
import app.ui.points.ExportListener
import app.util.DialogUtils
import app.session.SessionManager
import app.util.getMatchRound
import app.util.getCompetitionId
import app.util.getTournamentId
import com.google.android.material.tabs.TabLayout
import com.ralvotia.android.R
import com.ralvotia.android.ui.StartActivity
import com.ralvotia.android.ui.TQApplication
import io.realm.Realm
import org.bson.Document

/**
 * Fragment showing a tournament in tabs, with an export menu
 */
class ExportTabsFragment : Fragment(), ExportListener {

    /**
     * Set in onCreateView and used in onResume to pick the Realm configuration for the async open.
     */
    private var tournamentId: String? = null
    /**
     * Loaded in each onResume from the tournament's realm, so it is null until the first lookup
     * finds the record; its name feeds the title view and its exportSettings feed the export call.
     */
    var competition: GameRecord? = null
    private var competitionId: String? = null
    private var matchRound: MatchRound? = null

    var viewPager: ViewPager? = null
    private var recipients = mutableListOf<String>()
    var tabTitles: List<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call onCreateOptionsMenu is not invoked, and the export action never
        // appears.
        setHasOptionsMenu(true)
        // Init view
        val layout = inflater.inflate(
            R.layout.fragment_tabs,
            container,
            false
        )
        // Init tab layout
        val tabLayout: TabLayout = layout.findViewById(R.id.tabs)
        viewPager = layout.findViewById(R.id.viewpager)
        // Deferred with post so the tab binding runs on a later turn of the main thread's queue,
        // after this method has returned the layout.
        tabLayout.post { tabLayout.setupWithViewPager(viewPager) }
        // Init up button
        val buttonBack = layout.findViewById<ImageButton>(R.id.button_back)
        val textViewCompetition = layout.findViewById<TextView>(R.id.textView_competition)
        // On a first creation competition is still null here; onResume shows the name once loaded.
        textViewCompetition?.text = competition?.competitionName
        buttonBack?.setOnClickListener(NavigateClickListener(this))

        if (activity?.title == null) {
            competition?.competitionName
        }

        // Extract input parameters
        competitionId = arguments?.getCompetitionId()
        // Each of these stays null when the fragment has no arguments; onResume and onExport
        // depend on them being set here, before the fragment resumes.
        matchRound = arguments?.getMatchRound()
        tournamentId = arguments?.getTournamentId()


        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the activity title to the app name when this view goes away.
        activity?.title = getString(R.string.app_name)

        // The safe call makes this a no-op when RealmHolder holds no realm.
        RealmHolder.realm?.close()
    }

    override fun onResume() {
        super.onResume()

        // With no logged-in user the fragment hands off to StartActivity, finishes the host
        // activity and skips the realm load.
        if (SessionManager.app.currentUser() == null) {
            startActivity(Intent(activity, StartActivity::class.java))
            activity?.finish()
            return
        }
        // Reopen realm
        Realm.getInstanceAsync(
            IdHelper.configFor(tournamentId),
            LoggingRealmCallback { localRealm ->
                if (localRealm != null) {
                    // The record is looked up by "_id" using competitionId, so that argument
                    // holds the id.
                    competition = androidx.activity.result.RealmLookup.findFirst(
                        localRealm, GameRecord::class.java, "_id", competitionId
                    ) as GameRecord?
                }
                // Runs even when the realm came back null, in which case competition keeps
                // whatever an earlier resume loaded.
                TournamentRefreshCallback(this)(localRealm)
                view?.findViewById<TextView>(R.id.textView_competition)?.text = competition?.competitionName
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items already in the menu so it holds only those inflated from R.menu.export.
        menu.clear()
        inflater.inflate(R.menu.export, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.export) {
            // The dialog reports back through onExport, since this fragment is passed in as its
            // ExportListener.
            val exportDialog = ExportDialogFragment(this)
            exportDialog.show(this.parentFragmentManager, "")
        }
        // Every item counts as handled, including items other than export.
        return true
    }

    override fun onExport(mailAddresses: String, sendAsCopy: Boolean) {
        // Without a competition id the export is silently skipped.
        val competitionId = competitionId ?: return
        // The server function receives the arguments in this order: the id, the copy flag as
        // "true" or "false", the addresses, and the export settings, which become an empty string
        // when the competition or its settings are null.
        val arguments = listOf(
            competitionId,
            sendAsCopy.toString(),
            mailAddresses,
            competition?.exportSettings ?: ""
        )
        // Runs exportExcelSheet as the current user; the callback receives the result as a BSON
        // Document.
        SessionManager.app.getFunctions(SessionManager.app.currentUser())
            .callFunctionAsync(
                "exportExcelSheet", arguments, Document::class.java,
                ResultCallback {
                    // context is null once the fragment has detached before the callback arrives,
                    // and then no message shows.
                    if (it.isSuccess) {
                        DialogUtils.showToast(
                            TQApplication.instance.getString(R.string.the_mail_was_sent), context
                        )
                    } else {
                        DialogUtils.showToast(
                            TQApplication.instance.getString(R.string.email_could_not_be_sent), context
                        )
                        // Logs the failure detail, while the user only sees the generic message.
                        Log.e("Excel Export Error", it.error.toString())
                    }
                }
            )
    }
}
