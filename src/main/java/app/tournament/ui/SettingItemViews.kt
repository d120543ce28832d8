package app.tournament.ui

import app.scoring.StageStrategy
import app.ui.finals.BaseField
import settings.SettingItem

// What the settings wizard shows of one setting row, under the names the wizard calls.

/** The editor of the row. */
fun SettingItem.renderer(): BaseField? = createEditor()

/** The text above the editor. */
fun SettingItem.description(): String? = getLongDescription()

/** Headers of the info list under the description: the row's title when it has a short description. */
fun SettingItem.details(): Array<String>? = getShortDescription()?.let { arrayOf(getTitle()) }

/** Bodies of the info list: the row's short description. */
fun SettingItem.detailLabels(): Array<String>? = getShortDescription()?.let { arrayOf(it) }

/** The setting rows of a format, in the order the wizard steps through them. */
fun StageStrategy.groupPlans(): List<SettingItem> = settingRows().filterIsInstance<SettingItem>()
