package app.util

import android.os.Bundle
import app.model3.MatchRound

/**
 * Reads the arguments the screens hand on: "tournamentId" (the tournament's partition),
 * "competitionId" (one competition, read as roundId / tournamentName) and "whichRound".
 */
object ArgumentKeys {
    @JvmStatic
    fun getTournamentId(args: Bundle): String = args.getString("tournamentId") ?: ""

    @JvmStatic
    fun tournamentId(args: Bundle): String? = getTournamentId(args)

    @JvmStatic
    fun userId(args: Bundle): String? = getTournamentId(args)

    @JvmStatic
    fun getTournamentName(args: Bundle): String? = args.getString("competitionId")

    @JvmStatic
    fun roundId(args: Bundle): String? = getTournamentName(args)

    @JvmStatic
    fun stage(args: Bundle): MatchRound? = args.getSerializable("whichRound") as? MatchRound
}

fun Bundle.getTournamentName(): String? = ArgumentKeys.getTournamentName(this)

fun Bundle.getMatchRound(): MatchRound? = ArgumentKeys.stage(this)

fun Bundle.getUserId(): String? = ArgumentKeys.userId(this)
