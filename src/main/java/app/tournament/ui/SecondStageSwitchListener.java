/*
 * Saves a switch's new checked state as the second-stage setting of the teams screen's
 * competition, by running an update transaction on the shared realm.
 */
package app.tournament.ui;

import android.widget.CompoundButton;

import app.core.RealmHolder;

public final class SecondStageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TeamsFragment owner;

    public SecondStageSwitchListener(TeamsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        io.realm.Realm realm;
        realm = RealmHolder.realm;
        // If no realm is open, the change is not saved.
        if (realm != null) {
            realm.executeTransaction(new TournamentUpdateTransaction(this.owner, isChecked));
        }
    }

}
