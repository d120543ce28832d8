package ads

import app.model.GameRecord

/**
 * Whether an edit of a competition's settings changes its teams or fixtures, so that its matches
 * and tables have to be built again: the format, team and group counts, the finals, the second
 * leg, the placement matches or the sports.
 */
class RebuildCheck(val saved: GameRecord, val edited: GameRecord) {
    /**
     * Group counts and finals sizes compare as whole lists, so a change at any stage counts;
     * sports compare in order, so reordering them also counts.
     */
    fun isRequired(): Boolean =
        saved.type != edited.type || saved.numberOfTeams != edited.numberOfTeams ||
            saved.numberOfGroups.toList() != edited.numberOfGroups.toList() ||
            saved.teamsInIntermediate != edited.teamsInIntermediate ||
            saved.teamsInFinals.toList() != edited.teamsInFinals.toList() ||
            saved.isSecondLeg != edited.isSecondLeg || saved.playedOutPlaces != edited.playedOutPlaces ||
            saved.sports.map { Triple(it.name, it.isFirstRound, it.isSecondRound) } !=
            edited.sports.map { Triple(it.name, it.isFirstRound, it.isSecondRound) }
}
