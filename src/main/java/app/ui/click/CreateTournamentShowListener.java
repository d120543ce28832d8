/*
 * Once the tournament creation dialog shows, replaces the positive button's click handling with a
 * CreateTournamentClickListener for the owner. The dialog then no longer closes by itself when
 * that button is pressed.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.content.DialogInterface;

import ads.Intrinsics;

public final class CreateTournamentShowListener implements DialogInterface.OnShowListener {
    public final CreateTournamentDialog owner;
    public final AlertDialog dialog;

    public CreateTournamentShowListener(AlertDialog alertDialog, CreateTournamentDialog createTournamentDialog) {
        this.dialog = alertDialog;
        this.owner = createTournamentDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CreateTournamentClickListener(owner, 0));
    }
}
