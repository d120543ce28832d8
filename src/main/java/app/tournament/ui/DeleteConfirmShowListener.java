package app.tournament.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces the positive button's handler after the dialog is shown, so the dialog stays open until
 * the delete step dismisses it itself.
 */
public final class DeleteConfirmShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final TournamentFragment fragment;
    public final String competitionToDelete;

    public DeleteConfirmShowListener(AlertDialog alertDialog, TournamentFragment tournamentFragment, String competitionToDelete) {
        this.dialog = alertDialog;
        this.fragment = tournamentFragment;
        this.competitionToDelete = competitionToDelete;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        TournamentFragment tournamentFragment = this.fragment;
        String competitionId = this.competitionToDelete;
        Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
        Intrinsics.checkNotNullParameter(tournamentFragment, "this$0");
        Intrinsics.checkNotNullParameter(competitionId, "$competitionToDelete");
        // getButton returns the button only once the dialog is shown.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DeleteCompetitionClickListener(tournamentFragment, alertDialog, competitionId));
    }
}
