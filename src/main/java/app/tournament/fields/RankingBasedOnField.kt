/*
 * Describes the ranking-basis setting of a game with a localized title and descriptions. It shows
 * the game's rankingBasedOn text as its value and supplies a RankingOrderField for editing.
 */
package app.tournament.fields

import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.RankingOrderField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import settings.SettingItem

class RankingBasedOnField() : SettingItem() {

    override fun getTitle(): String = TQApplication.instance.getString(R.string.ranking_based_on, *emptyArray<Any>())

    override fun getLongDescription(): String = TQApplication.instance.getString(R.string.ranking_based_on_long_description, *emptyArray<Any>())

    override fun getShortDescription(): String = TQApplication.instance.getString(R.string.ranking_based_on_short_description, *emptyArray<Any>())

    override fun getType(): Int = 1

    override fun getValueText(game: GameRecord?): String? {
        return game?.rankingBasedOn
    }

    /**
     * Writes nothing to the game and reports no error, so any text passed here is discarded.
     */
    override fun setValue(game: GameRecord?, newValue: String): String? {
        return null
    }

    override fun createField(): BaseField? {
        return RankingOrderField()
    }

}
