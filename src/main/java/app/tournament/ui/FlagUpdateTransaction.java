package app.tournament.ui;

import app.model.GameRecord;

import io.realm.Realm;

/**
 * Realm transaction that stores the flag as active on the GameRecord with the given _id.
 * It does nothing if no such record exists.
 */
public final class FlagUpdateTransaction implements Realm.Transaction {

    public final String recordId;

    public final boolean flag;

    public FlagUpdateTransaction(String recordId, boolean flag) {
        this.recordId = recordId;
        this.flag = flag;
    }

    @Override
    public final void execute(Realm realm) {
        GameRecord gameRecord = (GameRecord) androidx.activity.result.RealmLookup.findFirst(realm, GameRecord.class, "_id", recordId);
        if (gameRecord != null) {
            gameRecord.setActive(flag);
        }
    }
}
