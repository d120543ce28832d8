/*
 * Opens the tournament creation dialog over the manager screen. The dialog's title is the
 * localized create-your-own-tournament string, and it is shown through the parent fragment manager
 * under the tag "TournamentDialog".
 */
package app.tournament.ui;

import android.view.View;

import com.ralvotia.android.R;
import com.ralvotia.android.ui.TQApplication;

import app.ui.click.CreateTournamentDialog;
import app.util.ResourceStrings;

public final class CreateTournamentClickListener implements View.OnClickListener {
    public final ManagerFragment owner;

    public CreateTournamentClickListener(ManagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        new CreateTournamentDialog(null, this.owner, ResourceStrings.format(new Object[0], 0, TQApplication.Companion.getInstance(), R.string.create_your_own_tournament)).show(this.owner.getParentFragmentManager(), "TournamentDialog");
    }

}
