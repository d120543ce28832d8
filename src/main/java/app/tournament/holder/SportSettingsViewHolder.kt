/*
 * Builds one sport row of a tournament settings list and wires all of its click targets at
 * construction. Each target gets a listener built from this holder and a small integer. The holder
 * also carries the SettingsSelectedListener it was given. Text and switch state are not bound
 * here.
 */
package app.tournament.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click.MultiClickListener
import app.tournament.ui.SettingsSelectedListener
import app.ui.click.DispatchClickListener
import app.tournament.ui.SwitchingClickListener
import app.ui.finals.ActionClickListener
import com.ralvotia.android.R

class SportSettingsViewHolder(
    itemView: View,
    @JvmField val listener: SettingsSelectedListener
) :
    BaseViewHolder(itemView) {
    val sportLayout = itemView.findViewById<LinearLayout>(R.id.cell_sport)
    val sportText = itemView.findViewById<TextView>(R.id.textView_sport)
    val visibleSwitch = itemView.findViewById<SwitchCompat>(R.id.switch_visible)
    val firstRoundText = itemView.findViewById<TextView>(R.id.textView_firstRound)
    val secondScheduleLayout =
        itemView.findViewById<ConstraintLayout>(R.id.constraint_secondSchedule)
    val secondRoundText = itemView.findViewById<TextView>(R.id.textView_secondRound)
    val settingsLayout = itemView.findViewById<LinearLayout>(R.id.layout_settings)
    val changeSettingsButton = itemView.findViewById<AppCompatImageButton>(R.id.changeSettings)
    val manageTeamsButton = itemView.findViewById<AppCompatImageButton>(R.id.manageTeams)
    val setPermissionButton = itemView.findViewById<AppCompatImageButton>(R.id.setPermission)
    val deleteSportButton = itemView.findViewById<AppCompatImageButton>(R.id.button_deleteSport)

    init {
        // The four image buttons are made non-focusable, so they cannot hold focus; they stay
        // clickable through the listeners set below.
        changeSettingsButton?.isFocusable = false
        manageTeamsButton?.isFocusable = false
        setPermissionButton?.isFocusable = false
        deleteSportButton?.isFocusable = false

        // The same integer is passed to different listener classes (1 goes to three of them here),
        // so a number identifies a target only together with its listener class. Each ?. call
        // skips a view that the inflated layout does not contain.
        visibleSwitch?.setOnClickListener(SwitchingClickListener(this, 2))
        // The first schedule layout is looked up only to attach its listener and is not kept as a
        // field, unlike the second one.
        val firstScheduleLayout = itemView.findViewById<ConstraintLayout>(R.id.constraint_firstSchedule)
        firstScheduleLayout?.setOnClickListener(ActionClickListener(this, 1))
        secondScheduleLayout?.setOnClickListener(MultiClickListener(this, 1))
        changeSettingsButton?.setOnClickListener(ButtonClickListener(this, 0))
        manageTeamsButton?.setOnClickListener(ItemClickListener(this, 0))
        setPermissionButton?.setOnClickListener(OptionListener(this, 0))
        deleteSportButton?.setOnClickListener(DispatchClickListener(this, 1))
    }
}
