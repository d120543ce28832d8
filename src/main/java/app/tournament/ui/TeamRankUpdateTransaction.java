/*
 * Within one write transaction, stores a team's new group position and then reranks that team's
 * group. The standings for the given stage are built from the competition record, filtered to the
 * group, copied out of the database and passed to rankTeams.
 */
package app.tournament.ui;

import app.model.GameRecord;
import app.model.StandingRecord;
import app.encoding.GroupStandings;

import io.realm.OrderedRealmCollection;
import io.realm.RealmQuery;

import java.util.List;

public final class TeamRankUpdateTransaction implements io.realm.Realm.Transaction {
    public final String teamId;
    public final int position;
    public final TeamsFragment owner;
    public final String tournamentId;
    public final int stage;

    public TeamRankUpdateTransaction(String teamId, int position, TeamsFragment owner, String tournamentId, int stage) {
        this.teamId = teamId;
        this.position = position;
        this.owner = owner;
        this.tournamentId = tournamentId;
        this.stage = stage;
    }

    @Override
    public final void execute(io.realm.Realm realm) {
        TeamsFragment owner = this.owner;
        RealmQuery query = realm.where(StandingRecord.class);
        query.equalTo("_id", teamId);
        StandingRecord team = (StandingRecord) query.findFirst();
        if (team != null) {
            team.setGroupPosition(position);
            // When the screen has no tournament, ranking is skipped, but the position change is
            // still written.
            if (owner.tournament != null) {
                GameRecord gameRecord = (GameRecord) androidx.activity.result.RealmLookup.findFirst(realm, GameRecord.class, "_id", tournamentId);
                GroupStandings rankCalculator = new GroupStandings(gameRecord, owner.getStageType(), stage);
                OrderedRealmCollection orderedRealmCollection = rankCalculator.filterByGroup(rankCalculator.getRows());
                io.realm.Realm recordRealm = gameRecord != null ? gameRecord.getRealm() : null;
                // copyFromRealm returns detached copies, so rankTeams works on plain objects
                // rather than the stored rows. A missing competition record leaves list null and
                // skips ranking.
                List list = recordRealm != null ? recordRealm.copyFromRealm(orderedRealmCollection) : null;
                if (list != null) {
                    rankCalculator.rankTeams(list);
                }
            }
        }
    }

}
