package app.tournament.ui

import app.model.GameRecord
import app.model.Organization
import app.model.SessionRecord
import app.model3.MatchRound
import app.scoring.StageStrategy
import app.util.AppUtils
import io.realm.Realm
import io.realm.RealmResults

// The names the schedule and table screens give to members that stand elsewhere under another name.

/** The tournament with the id (AppUtils.findTournamentById). */
fun AppUtils.findTournament(realm: Realm, id: String?): Organization? = realm.findTournamentById(id)

/** The competition with the id (AppUtils.findGameById). */
fun AppUtils.findCompetition(realm: Realm, id: String?): GameRecord? = realm.findGameById(id)

/** Number of stages: StageStrategy.minimumGroups. */
fun StageStrategy.stageCount(settings: GameRecord?): Int = minimumGroups(settings)

/** Number of tabs of the first stage: StageStrategy.minimumTeams. */
fun StageStrategy.firstStageTabCount(settings: GameRecord?): Int = minimumTeams(settings)

/** The stage a tab belongs to: StageStrategy.stageType. */
fun StageStrategy.stageForTab(settings: GameRecord?, tab: Int): MatchRound = stageType(settings, tab)

/** The matches of a tab: StageStrategy.matchesForGroup. */
fun StageStrategy.matchesForTab(settings: GameRecord?, tab: Int): RealmResults<SessionRecord> = matchesForGroup(settings, tab)

/** Whether the tab's knockout stage can be activated: StageStrategy.isValidFor. */
fun StageStrategy.canActivate(settings: GameRecord?, tab: Int): Boolean = isValidFor(settings, tab)

/** Whether the format has a second stage to activate: StageStrategy.isSpecialStage. */
fun StageStrategy.canActivateSecondStage(): Boolean = isSpecialStage()

/** A match's points from its set scores: StageStrategy.applyMatchScores. */
fun StageStrategy.applyResult(settings: GameRecord, match: SessionRecord) = applyMatchScores(settings, match)
