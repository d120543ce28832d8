package app.tournament.ui;

import android.app.AlertDialog;
import android.view.View;

import app.realm.ResetRealmCallback;
import app.sync.IdHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes one competition in the tournament's own realm and then closes the confirm dialog.
 */
public final class DeleteCompetitionClickListener implements View.OnClickListener {
    public final TournamentFragment fragment;
    public final AlertDialog dialog;
    public final String competitionToDelete;

    public DeleteCompetitionClickListener(TournamentFragment tournamentFragment, AlertDialog alertDialog, String competitionToDelete) {
        this.fragment = tournamentFragment;
        this.dialog = alertDialog;
        this.competitionToDelete = competitionToDelete;
    }

    @Override
    public final void onClick(View view) {
        TournamentFragment tournamentFragment = this.fragment;
        AlertDialog alertDialog = this.dialog;
        String competitionId = this.competitionToDelete;
        Intrinsics.checkNotNullParameter(tournamentFragment, "this$0");
        Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
        Intrinsics.checkNotNullParameter(competitionId, "$competitionToDelete");
        String tournamentId = tournamentFragment.tournamentId;
        DeleteRecordTransaction deleteAction = new DeleteRecordTransaction(competitionId);
        // Runs against the config for this tournament id, not the fragment's open realm.
        io.realm.Realm.getInstanceAsync(IdHelper.configFor(tournamentId), new ResetRealmCallback(deleteAction));
        // The dismiss is not delayed until the deletion finishes.
        alertDialog.dismiss();
    }
}
