/*
 * Runs one of two database writes inside a transaction, picked by mode, using the fragment given
 * for that mode. For the matches screen it creates group-round state from the competition and the
 * switch, then stores the switch state as the elimination flag. For the tournament screen it
 * deletes the tournament's rounds, competitions and permissions, and then the tournament itself.
 */
package app.tournament.ui;

import android.widget.CompoundButton;

import app.launcher.Rounds;
import app.model.GameRecord;
import app.model.Organization;
import app.schedule.GroupRoundState;

import io.realm.RealmQuery;

/**
 * Runs one of two write transactions, chosen by mode. Mode 0 is for matches; any other mode
 * deletes the tournament.
 */
public final class TransactionRunner implements io.realm.Realm.Transaction {

    /**
     * Mode 0 needs a MatchesFragment and any other value needs a TournamentFragment, or the cast
     * in execute fails.
     */
    public final int mode;

    /** Holds a reference to a fragment: {@code this$0}. */
    public final androidx.fragment.app.Fragment fragment;

    public TransactionRunner(androidx.fragment.app.Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void execute(io.realm.Realm realm) {

        switch (this.mode) {
            case 0:
                activateElimination((MatchesFragment) this.fragment, realm);
                return;

            default:
                deleteTournament((TournamentFragment) this.fragment, realm);
        }

    }

    private static void activateElimination(MatchesFragment matchesFragment, io.realm.Realm realm) {
        String key = matchesFragment.competitionId;
        GameRecord record = (GameRecord) androidx.activity.result.RealmLookup.findFirst(realm, GameRecord.class, "_id", key);
        boolean checked = false;
        if (record != null) {
            CompoundButton button = matchesFragment.activateSwitch;
            if (button != null) {
                checked = button.isChecked();
            }
            // The switch is only read when the record exists, and a missing switch counts as
            // unchecked.
            new GroupRoundState(record, false, checked);
        }
        // The switch is read again here, so the flag is stored as false whenever the switch is
        // missing.
        CompoundButton button = matchesFragment.activateSwitch;
        boolean activated = button != null && button.isChecked();
        if (record != null) {
            record.setEliminationActivated(activated);
        }
    }

    private static void deleteTournament(TournamentFragment tournamentFragment, io.realm.Realm realm) {
        String key = tournamentFragment.tournamentId;
        RealmQuery query = realm.where(Organization.class);
        query.equalTo("_id", key);
        Organization organization = (Organization) query.findFirst();
        if (organization != null) {
            io.realm.RealmList competitions = organization.getCompetitions();
            // Each competition's rounds are deleted while the competition is still valid, before
            // the list's objects are removed.
            for (GameRecord gameRecord : (io.realm.RealmList<GameRecord>) competitions) {
                Rounds.delete(gameRecord);
            }
            competitions.deleteAllFromRealm();
        }
        io.realm.RealmList permissions;
        if (organization == null) {
            permissions = null;
        } else {
            permissions = organization.getPermissions();
        }
        if (permissions != null) {
            permissions.deleteAllFromRealm();
        }
        // The organization is deleted last, because its competitions and permissions lists can no
        // longer be read once the object itself is removed.
        if (organization != null) {
            organization.deleteFromRealm();
        }
    }

}
