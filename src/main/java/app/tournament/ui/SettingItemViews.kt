package app.tournament.ui

import app.scoring.StageStrategy
import settings.SettingItem

// What the settings wizard shows of one setting row.

/** Headers of the info list under the description: the row's title when it has a short description. */
fun SettingItem.details(): Array<String>? = getShortDescription()?.let { arrayOf(getTitle()) }

/** Bodies of the info list: the row's short description. */
fun SettingItem.detailLabels(): Array<String>? = getShortDescription()?.let { arrayOf(it) }

/** The setting rows of a format, in the order the wizard steps through them. */
fun StageStrategy.groupPlans(): List<SettingItem> = settingRows().filterIsInstance<SettingItem>()
