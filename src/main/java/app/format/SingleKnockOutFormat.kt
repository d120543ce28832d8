package app.format

import ads.Intrinsics
import app.model.GameRecord
import app.scoring.StageStrategy
import app.setting.SettingItem
import app.tournament.fields.BasicGroupRule
import app.tournament.fields.NumberOfSetsField
import app.tournament.fields.PlayTimeSetting
import app.tournament.fields.RankingMatchesSetting
import app.tournament.fields.RefereeNameField
import app.tournament.fields.TeamCountSetting
import app.tournament.fields.TimeslotsField
import app.tournament.fields.VenuesField
import app.match.MatchRound
import app.schedule.RoundParticipants
import app.schedule.GroupRoundState
import app.util2.RoundValidator
import ads.NumberUtils
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import io.realm.RealmList

/**
 * Formato de eliminación directa (SingleKnockOutFormat).
 *
 * Admite entre 4 y 128 equipos, siempre en una potencia de dos.
 */
class SingleKnockOutFormat : StageStrategy() {

    // El objeto se crea solo por sus efectos sobre la configuración
    override fun prepare(settings: GameRecord) {
        // The true and false arguments are passed as they stand, and the constructed object is not
        // kept.
        GroupRoundState(settings, true, false)
    }

    // Devuelve los elementos de configuración que muestra este formato
    override fun emptyGroups(): ArrayList<SettingItem> {
        return ArrayList(
                listOf(*
                    arrayOf(
                        BasicGroupRule(),
                        TeamCountSetting(),
                        RankingMatchesSetting(),
                        NumberOfSetsField(),
                        VenuesField(),
                        TimeslotsField(),
                        PlayTimeSetting(),
                        RefereeNameField()
                    )
                )
        )
    }

    // Devuelve el nombre del formato, para mostrar en la interfaz de usuario
    override fun description(): String = TQApplication.instance.getString(R.string.single_knock_out)

    // Devuelve una descripción más detallada del formato
    override fun displayName(): String = TQApplication.instance.getString(R.string.single_knock_out_long_description)

    // Un único grupo con todos los equipos
    override fun groupSizes(settings: GameRecord): RealmList<Int> {
        val sizes = RealmList<Int>()
        sizes.add(settings.numberOfTeams)
        return sizes
    }

    override fun noGroupLimit(): Int {
        return 1
    }

    override fun teamCountError(teamCount: Int): String? {
        // The order is minimum, maximum, then power of two. So 2 reports the minimum and 200 the
        // maximum before the power check runs. Only 4, 8, 16, 32, 64 and 128 pass.
        if (teamCount < 4) return TQApplication.instance.getString(R.string.minimal_number_four)
        if (teamCount > 128) return TQApplication.instance.getString(R.string.max_number_one_two_eight)
        if (!NumberUtils.isPowerOfTwo(teamCount)) return TQApplication.instance.getString(R.string.teams_knockout_power_of_two)

        return null
    }

    // Devuelve los títulos de la fase eliminatoria
    override fun createMatches(settings: GameRecord?, round: MatchRound): List<String> {
        val result = mutableListOf<String>()
        // The value 10 is passed through unchanged. The titles come only from eliminationTitles,
        // with no table title.
        result.addAll(RoundParticipants(settings, 10).finalRounds())
        return result
    }

    // Configura la fase eliminatoria directa en el objeto GameRecord
    override fun configure(settings: GameRecord) {
        RoundValidator.configureRound(settings, MatchRound.ELIMINATION)
    }

    // Aplica el nombre a la fase eliminatoria en el GameRecord
    override fun applyName(settings: GameRecord, name: String) {
        RoundValidator.applyEliminationName(settings, name)
    }

    // Añade las clasificaciones generadas a la configuración
    override fun update(settings: GameRecord) {
        settings.standings.addAll(Intrinsics(6).createTable(settings))
    }

    // Reinicia la configuración de la fase a su estado inicial
    override fun reset(settings: GameRecord) {
        // The reset count of 16 is a power of two within range, so the reset state passes
        // teamCountError.
        settings.numberOfTeams = 16
        // This writes index 0 in place, so the group config list must already have an entry.
        settings.numberOfGroups[0] = 1
        // The stage team counts list holds only the single team count, which matches the one group
        // returned by groupSizes.
        settings.teamsInFinals = RealmList(settings.numberOfTeams)
        settings.finalsBreak = 0
    }

    // Identificador del formato, se usa para distinguirlo en la configuración del torneo
    override fun stageKey(): String = "single_knock_out"

    // Define el tipo de fase eliminatoria dentro del torneo
    override fun stageType(settings: GameRecord?, index: Int): MatchRound = MatchRound.ELIMINATION

    // El número de grupos es siempre 1, ya que se trata de una eliminación directa
    override fun groupCount(settings: GameRecord?): Int = 1

    // Este formato devuelve siempre 1
    override fun numberOfGroups(settings: GameRecord): Int = 1

    // Este formato devuelve siempre 0
    override fun teamCount(settings: GameRecord?): Int = 0
}
