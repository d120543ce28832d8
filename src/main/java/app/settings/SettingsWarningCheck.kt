package app.settings

import ads.RebuildCheck
import app.model.GameRecord

/** Whether the edited settings differ from the saved ones so much that the schedule is rebuilt. */
class SettingsWarningCheck(private val edited: GameRecord?, private val saved: GameRecord?) {
    /**
     * A missing record on either side never warns.
     */
    fun check(): Boolean = edited != null && saved != null && RebuildCheck(saved, edited).isRequired()
}
