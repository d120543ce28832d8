/*
 * Screen that steps through a competition's setting items one at a time, keyed by position.
 * onCreateView reads the ids and starting position from the arguments, and onStart opens the
 * tournament's realm asynchronously through CompetitionLoader. selectedItem maps position to a
 * SettingItem, and showSelectedItem builds that item's editor and texts. onConfirm or onSelected
 * moves to the next item until none is left, and then the back stack pops. onStop saves through
 * ScheduleUpdater, or first asks through a WarningDialog, then restores the bottom navigation and
 * closes the realm.
 */
package app.tournament.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvotia.android.R
import com.ralvotia.android.ui.MainActivity
import com.ralvotia.android.ui.StartActivity
import com.ralvotia.android.ui.TQApplication
import app.model.GameRecord
import app.tournament.holder.SettingsViewHolder
import app.tournament.holder.ConfirmationCallbacks
import app.ui.finals.BaseField
import app.ui.finals.ErrorListener
import app.ui.finals.SelectionListener
import app.ui.adapters.InfoListAdapter
import app.ui.click.ResultListener
import app.ui.click.WarningDialog
import app.realm.ResetRealmCallback
import app.realm.LoggingRealmCallback
import app.session.SessionManager
import app.util.ArgumentKeys
import app.sync.IdHelper
import app.settings.SettingsWarningCheck
import app.sync.ScheduleUpdater
import app.scoring.StageStrategy
import app.schedule.extra.ErrorItem
import app.session.ScheduleFactory
import settings.SettingItem
import io.realm.Realm

class SettingOptionsFragment : Fragment(), ErrorListener, ConfirmationCallbacks, SelectionListener, ResultListener<androidx.activity.result.AuthRpcClient> {
	var inflater: LayoutInflater? = null
	var container: ViewGroup? = null
	var binding: SettingsViewHolder? = null
	var adapter: BaseField? = null
	/**
	 * Set only in onCreateView from the arguments; onStart and onCancel read it, so the fragment
	 * needs arguments.
	 */
	lateinit var tournamentId: String
	@JvmField var competitionId: String? = null
	var realm: Realm? = null
	var competition: GameRecord? = null
	/**
	 * Compared with the loaded copy in onStop, handed to ScheduleUpdater when saving and written
	 * back by CopyTournamentTransaction on cancel.
	 */
	var originalCompetition: GameRecord? = null
	/**
	 * Index into the schedule's groupPlans; -1 selects ErrorItem, and onConfirm adds one per step.
	 */
	var position = 0

	override fun onStart() {
		super.onStart()
		val sessionUser = SessionManager.getInstance().currentUser()
		// Without a signed-in user the screen opens StartActivity and finishes the activity
		// instead of loading data.
		if (sessionUser == null) {
			startActivity(Intent(activity, StartActivity::class.java))
			activity?.finish()
		} else {
			Realm.getInstanceAsync(IdHelper.configFor(tournamentId), LoggingRealmCallback(CompetitionLoader(this)))
		}
	}

	/**
	 * Leaving the screen saves the settings, unless the competition has venues and
	 * SettingsWarningCheck reports a major change. In that case a WarningDialog asks first, and
	 * its result leads to onResult or onCancel.
	 */
	override fun onStop() {
		super.onStop()
		val notReady = competition == null || realm == null
		// copy stays null until both competition and realm have loaded, so an early stop counts as
		// zero venues and persists directly.
		val copy = if (notReady) null else realm!!.copyFromRealm(competition!!)
		val noVenues = copy == null || copy.venues == null
		val numberOfVenues = if (noVenues) 0 else copy!!.venues.size
		val warningPresent = SettingsWarningCheck(copy, originalCompetition).check()
		if (numberOfVenues > 0 && warningPresent) {
			val message = TQApplication.instance.getString(R.string.major_settings_warning)
			WarningDialog(message, this, null).show(parentFragmentManager, "")
		} else {
			persistCompetition()
		}
		hideKeyboard()
		val mainActivity = activity as MainActivity?
		mainActivity?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.visibility = View.VISIBLE
		SessionManager.getInstance().currentUser()
		if (adapter != null) {
			adapter!!.item = null
			adapter!!.recyclerView?.adapter = null
		}
		// Closed last, because copyFromRealm above still needs the open realm.
		realm?.close()
		// Cleared so that onDestroyView and later null checks skip the closed instance.
		realm = null
	}

	private fun hideKeyboard() {
		val fragmentView = view
		// Expects the view to exist, because the cast to a non-null InputMethodManager needs its
		// context.
		val imm = fragmentView?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(fragmentView!!.windowToken, 0)
	}

	fun showSelectedItem() {
		val item = selectedItem
		// A null item yields no editor, and then the view built below is null too.
		adapter = item?.createEditor()
		if (adapter != null) {
			adapter!!.listener = this
		}

		if (adapter != null) {
			adapter!!.selectionListener = this
		}

		if (adapter != null) {
			adapter!!.fieldSpec = selectedItem
		}
		// Needs inflater, which is only set in onCreateView.
		val view = inflater?.let { adapter?.createView(competition, it, container) }
		binding?.let { holder ->
			val finalItem = selectedItem
			holder.descriptionText?.text = if (finalItem == null) null else finalItem.getLongDescription()
			holder.headerText?.text = if (finalItem == null) null else finalItem.getTitle()
			// Only an ErrorItem hides the save button.
			val showSave = finalItem == null || finalItem !is ErrorItem
			if (showSave) {
				holder.saveButton?.visibility = View.VISIBLE
			} else {
				holder.saveButton?.visibility = View.GONE
			}
			holder.errorText?.text = null
			val infoAdapter = InfoListAdapter(if (finalItem == null) null else finalItem.details(), if (finalItem != null) finalItem.detailLabels() else null)
			holder.infoRecyclerView?.layoutManager = LinearLayoutManager(holder.rootView.context)
			holder.infoRecyclerView?.adapter = infoAdapter
		}
		// Replaces whatever editor was shown before.
		binding?.swapLayout?.removeAllViews()
		binding?.swapLayout?.addView(view)

	}

	// position -1 stands for the extra item shown before the schedule's own items
	val selectedItem: SettingItem?
		get() {
			// Rebuilt from competition on every read.
			val schedule = if (competition == null) null else ScheduleFactory.strategyFor(competition!!)
			val groupItems = schedule?.groupPlans()
			return when {
				// Example: with three group plans, positions 0 to 2 give them, 3 gives null and -1
				// gives ErrorItem.
				position == -1 -> ErrorItem()
				else -> groupItems?.getOrNull(position)
			}
		}

	override fun onSelected(item: StageStrategy) {
		// Applies the chosen strategy synchronously, then advances as if confirmed.
		realm?.executeTransaction(CompetitionUpdateTransaction(this, item))
		onConfirm()
	}

	fun persistCompetition() {
		try {
			// Saving builds a ScheduleUpdater from originalCompetition. A null original skips it,
			// and any exception is logged, not rethrown.
			originalCompetition?.let(::ScheduleUpdater)
		} catch (e: Exception) {
			Log.e(SettingOptionsFragment::class.java.simpleName, "The settings could not be saved", e)
		}
	}

	override fun onConfirm() {
		hideKeyboard()
		// Example: from position 2 with three plans, position 3 has no item, so the screen pops.
		position++
		if (selectedItem == null) {
			parentFragmentManager.popBackStack()
		} else {
			showSelectedItem()
		}
	}

	/**
	 * Cancelling the warning opens the realm again and runs CopyTournamentTransaction on
	 * originalCompetition.
	 */
	override fun onCancel() {
		Realm.getInstanceAsync(IdHelper.configFor(tournamentId), ResetRealmCallback(CopyTournamentTransaction(this)))
	}

	override fun showError(message: String?) {
		if (binding != null) {
			binding!!.errorText?.text = message
			// A null or blank message counts as no error and brings the save button back.
			val noError = message == null || message.isBlank()
			if (noError) {
				binding!!.saveButton?.visibility = View.VISIBLE
			} else {
				binding!!.saveButton?.visibility = View.GONE
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val root = inflater.inflate(R.layout.fragment_setting_options, container, false)
		binding = SettingsViewHolder(root, this)
		this.inflater = inflater
		this.container = container
		val mainActivity = activity as MainActivity?
		mainActivity?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.visibility = View.GONE
		val args = arguments
		val notNull = args != null
		if (notNull) {
			competitionId = ArgumentKeys.getCompetitionId(args!!)
			tournamentId = ArgumentKeys.getTournamentId(args)
			// Bundle.getInt yields 0 when the key is absent, so the first item shows.
			position = args.getInt("position")
			args.getBoolean("isInitial")
		}
		return root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		realm?.close()
	}

	override fun onBack() {
		parentFragmentManager.popBackStack()
	}

	override fun onResult(result: androidx.activity.result.AuthRpcClient?) {
		// Accepting the warning dialog saves the settings.
		persistCompetition()
	}
}
