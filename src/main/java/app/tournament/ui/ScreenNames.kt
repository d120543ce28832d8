package app.tournament.ui

import app.model.GameRecord
import app.model.Organization
import app.util.AppUtils
import io.realm.Realm

// The names the schedule and table screens give to members that stand elsewhere under another name.

/** The tournament with the id (AppUtils.findTournamentById). */
fun AppUtils.findTournament(realm: Realm, id: String?): Organization? = realm.findTournamentById(id)

/** The competition with the id (AppUtils.findGameById). */
fun AppUtils.findCompetition(realm: Realm, id: String?): GameRecord? = realm.findGameById(id)
