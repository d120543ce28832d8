package app.tournament.ui;

import app.model.GameRecord;
import app.model3.MatchRound;
import app.session.ScheduleFactory;
import app.util2.RoundValidator;

/**
 * Sets the second-stage flag, then lets the stage strategy react, then validates the second round.
 * Each step needs the flag already stored.
 */
public final class TournamentUpdateTransaction implements io.realm.Realm.Transaction {
    public final TeamsFragment owner;
    public final boolean value;

    public TournamentUpdateTransaction(TeamsFragment owner, boolean value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void execute(io.realm.Realm realm) {
        boolean activated = this.value;
        GameRecord record = (GameRecord) androidx.activity.result.RealmLookup.findFirst(realm, GameRecord.class, "_id", this.owner.competitionId);
        if (record != null) {
            record.setSecondStageActivated(activated);
        }
        if (record != null) {
            ScheduleFactory.strategyFor(record).onToggle(record, activated);
        }
        if (record != null) {
            RoundValidator.validate(record, MatchRound.SECOND);
        }
    }

}
