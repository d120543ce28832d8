/*
 * Realm transaction that writes a chosen stage strategy's key into the type of the GameRecord
 * matching the fragment's competitionId, then regenerates that record's schedule with the strategy
 * ScheduleFactory picks for it.
 */
package app.tournament.ui;

import app.model.GameRecord;
import app.session.ScheduleFactory;
import app.scoring.StageStrategy;

import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;

public final class CompetitionUpdateTransaction implements Realm.Transaction {

    public final SettingOptionsFragment settingOptionsFragment;

    public final StageStrategy stageStrategy;

    public CompetitionUpdateTransaction(SettingOptionsFragment settingOptionsFragment, StageStrategy stageStrategy) {
        this.settingOptionsFragment = settingOptionsFragment;
        this.stageStrategy = stageStrategy;
    }

    @Override
    public final void execute(Realm realm) {
        SettingOptionsFragment settingOptionsFragment = this.settingOptionsFragment;
        Intrinsics.checkNotNullParameter(settingOptionsFragment, "this$0");
        String competitionId = settingOptionsFragment.competitionId;
        // competitionId must be set before the transaction runs; a null id throws
        // UninitializedPropertyAccessException and nothing is written.
        if (competitionId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("competitionId");
            throw null;
        }
        GameRecord gameRecord = (GameRecord) androidx.activity.result.RealmLookup.findFirst(realm, GameRecord.class, "_id", competitionId);
        // With no record for the id, both steps are skipped.
        if (gameRecord != null) {
            gameRecord.setType(String.valueOf(stageStrategy == null ? null : stageStrategy.stageKey()));
        }
        // The type is written first, so strategyFor and generate both receive the record after its
        // type has changed.
        if (gameRecord != null) {
            ScheduleFactory.strategyFor(gameRecord).generate(gameRecord);
        }
    }
}
