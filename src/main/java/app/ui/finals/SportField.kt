/*
 * Edits a record's list of sports. createView fills a RecyclerView from ScheduleFactory.getSports,
 * lets rows be swiped left, and wires the add button and a change listener on the record's sports.
 * Row callbacks from MultiSportAdapter and from MultiSportDialogFragment each become one
 * transaction on the record's own Realm: update, either round flag, or removal. Every write
 * therefore needs item, which createView sets first.
 */
package app.ui.finals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import app.model.GameRecord
import app.model.TagRecord
import app.session.ScheduleFactory
import app.tournament.adapter.MultiSportAdapter
import app.tournament.holder.MultiSportListener
import app.ui.click.MultiSportDialogFragment
import com.ralvotia.android.R

class SportField : BaseField(),
		MultiSportListener,
		MultiSportDialogFragment.MultiSportListener {
	@JvmField
	var layoutManager: LinearLayoutManager? = null
	@JvmField
	var adapter: MultiSportAdapter? = null

	@JvmField
	var sportList: io.realm.RealmResults<TagRecord>? = null

	override fun createView(game: GameRecord?, inflater: LayoutInflater, group: ViewGroup?) : View {
		super.createView(game, inflater, group)

		val view = inflater.inflate(R.layout.layout_multisport, group, false)

		// Init RecyclerView
		recyclerView = view.findViewById(R.id.recyclerView_multi_sport)
		// swipeCallback is initialised when the object is constructed, so it already exists when
		// createView runs, even though it is declared further down.
		val helper = ItemTouchHelper(swipeCallback)
		helper.attachToRecyclerView(recyclerView)

		sportList = game?.let { ScheduleFactory.getSports(it) }

		adapter = MultiSportAdapter(sportList, this)

		val context = view.context
		layoutManager = LinearLayoutManager(context)
		recyclerView?.layoutManager = layoutManager
		recyclerView?.adapter = adapter

		// Set listeners
		val addSport = view.findViewById<Button>(R.id.add_sport)
		addSport.setOnClickListener(ActionClickListener(this, 0))

		game?.sports?.addChangeListener(RecyclerNotifyListener(game, this))

		return view
	}

	/**
	 * Writes the edited title, subtitle and items for the sport at position in a single
	 * transaction; if item or its realm is null, nothing is written.
	 */
	override fun onSportUpdated(
			position: Int,
			title: String?,
			subtitle: String?,
			items: ArrayList<Int>?
	) {
	    item?.realm
            ?.executeTransaction(UpdateCollectionTransaction(
                    this,
                    position,
                    title,
                    subtitle,
                    items
            ))
    }

	/**
	 * Looks the sport up again by position through ScheduleFactory rather than from sportList. It
	 * then opens the dialog with this field as the receiver of its result. recyclerView's context
	 * must be a FragmentActivity, or the cast throws. When item is null, the dialog gets a null
	 * sport.
	 */
	override fun onGameClicked(position: Int) {
		val sport = item?.let {
             ScheduleFactory.getSports(it)[position]
		}

		val fragmentManager = (recyclerView?.context as FragmentActivity).supportFragmentManager

		val dialog = MultiSportDialogFragment(sport, position, this)
		dialog.show(fragmentManager, "")
	}

	/**
	 * The first round box writes isFirstRound (SetEnabledTransaction), the second isSecondRound
	 * (SetFlagTransaction).
	 */
	override fun onFirstRoundChanged(position: Int, isChecked: Boolean) {
		item?.realm
			?.executeTransaction(SetEnabledTransaction(this, position, isChecked))
	}

	override fun onSecondRoundChanged(position: Int, isChecked: Boolean) {
		item?.realm
			?.executeTransaction(SetFlagTransaction(this, position, isChecked))
	}

	/**
	 * Only left swipes are enabled, and onMove returns false, so rows can never be dragged into a
	 * new order.
	 */
	val swipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

		override fun onMove(
				recyclerView: RecyclerView,
				viewHolder: RecyclerView.ViewHolder,
				target: RecyclerView.ViewHolder
		) = false

		override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
			// The row to remove is read from the holder at swipe time and passed with this field
			// into RemoveItemTransaction.
			val position = viewHolder.adapterPosition

            item?.realm
                ?.executeTransaction(RemoveItemTransaction(this@SportField, position))
		}
	}
}
