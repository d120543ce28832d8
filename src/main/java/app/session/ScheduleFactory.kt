package app.session

import app.model.GameRecord
import app.model.StandingRecord
import app.model.TagRecord
import app.model3.MatchRound
import app.format.RoundRobinFormat
import app.scoring.StageStrategy
import app.util2.FragmentLauncher
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import kotlin.reflect.KProperty1

/**
 * Finds a competition's format, its tables per stage and its sports, and writes single settings
 * inside a transaction when the record is managed.
 */
object ScheduleFactory {

    /** The format whose stageKey the competition stores in type; round robin when none matches. */
    @JvmStatic
    fun strategyFor(settings: GameRecord): StageStrategy =
        FragmentLauncher().buildSteps().firstOrNull { it.stageKey() == settings.type } ?: RoundRobinFormat()

    /**
     * Teams of a stage (null: all): FIRST holds the groups up to the format's last first-round
     * group, SECOND those after it. Mode 1 keeps the order the teams were created in (their index,
     * which a team taking another's place on activation keeps), mode 2 sorts by group and position.
     */
    @JvmStatic
    fun standings(settings: GameRecord, round: MatchRound?, sortMode: Int): RealmResults<StandingRecord> {
        val query = settings.standings.where()
        // With no last group index, -1: FIRST finds no group numbered 0 or above, SECOND finds
        // them all.
        val last = strategyFor(settings).lastGroupIndex(settings) ?: -1
        if (round == MatchRound.FIRST) query.lessThanOrEqualTo("group", last)
        if (round == MatchRound.SECOND) query.greaterThan("group", last)
        // Any mode other than 2 keeps the query's own order.
        return if (sortMode == 2) query.sort(arrayOf("group", "groupPosition"), arrayOf(Sort.ASCENDING, Sort.ASCENDING)).findAll()
        else query.findAll()
    }

    /**
     * Live results over the sports list, so they follow later edits.
     */
    @JvmStatic
    fun getSports(settings: GameRecord): RealmResults<TagRecord> = settings.sports.where().findAll()

    @JvmStatic
    fun firstRoundSports(settings: GameRecord): Int = settings.sports.where().equalTo("isFirstRound", true).findAll().size

    @JvmStatic
    fun secondRoundSports(settings: GameRecord): Int = settings.sports.where().equalTo("isSecondRound", true).findAll().size

    /** Time slots a first-round team needs: one per first-round sport. */
    @JvmStatic
    fun requiredSlots(settings: GameRecord): Int = firstRoundSports(settings)

    /** Matches a first-round cluster plays at once: half its size. */
    @JvmStatic
    fun slotsPerTeam(settings: GameRecord): Int = (settings.numberOfGroups.firstOrNull() ?: 2) / 2

    /** Runs the write in a transaction when the record is managed and none is open. */
    private fun write(settings: GameRecord, block: () -> Unit) {
        // An unmanaged record is written directly, without a realm.
        val realm = if (settings.isManaged) settings.realm else null
        // Inside an open transaction the block runs as is, since nesting executeTransaction
        // throws.
        if (realm != null && !realm.isInTransaction) realm.executeTransaction { block() } else block()
    }

    @JvmStatic
    fun <T> updateValue(settings: GameRecord, setter: (GameRecord, T) -> Unit, value: T) = write(settings) { setter(settings, value) }

    /** Sets the list entry at index, or appends it when index is the list's size. */
    @JvmStatic
    fun updateListValue(settings: GameRecord, list: KProperty1<GameRecord, RealmList<Int>>, index: Int, value: Int) = write(settings) {
        val values = list.get(settings)
        // Index equal to size appends: [8, 4] with index 2 becomes [8, 4, value]; a larger index
        // throws.
        if (index == values.size) values.add(value) else values[index] = value
    }
}
