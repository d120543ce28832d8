package app.util

import android.os.Bundle
import app.model3.MatchRound

/**
 * Reads the arguments the screens hand on: "tournamentId" (the tournament's partition),
 * "competitionId" (one competition) and "whichRound".
 */
object ArgumentKeys {
    @JvmStatic
    fun getTournamentId(args: Bundle): String = args.getString("tournamentId") ?: ""

    @JvmStatic
    fun getCompetitionId(args: Bundle): String? = args.getString("competitionId")

    @JvmStatic
    fun stage(args: Bundle): MatchRound? = args.getSerializable("whichRound") as? MatchRound
}

fun Bundle.getCompetitionId(): String? = ArgumentKeys.getCompetitionId(this)

fun Bundle.getMatchRound(): MatchRound? = ArgumentKeys.stage(this)

/**
 * Never returns null, despite the nullable type.
 */
fun Bundle.getTournamentId(): String? = ArgumentKeys.getTournamentId(this)
