/*
 * Saves the matches screen's activation switch state to the database when the switch is clicked,
 * using the shared realm.
 */
package app.tournament.ui;

import android.view.View;

import app.core.RealmHolder;

public final class ActivateSwitchClickListener implements View.OnClickListener {
    public final MatchesFragment owner;

    public ActivateSwitchClickListener(MatchesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        io.realm.Realm realm;
        realm = RealmHolder.realm;
        // With no open realm the click does nothing and the state is not saved.
        if (realm != null) {
            realm.executeTransaction(new TransactionRunner(this.owner, 0));
        }
    }

}
