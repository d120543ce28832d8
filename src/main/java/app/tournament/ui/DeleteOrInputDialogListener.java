package app.tournament.ui;

import android.content.DialogInterface;

import app.login.RealmAppHolder;
import app.realm.ClearRealmCallback;
import app.ui.click.TeamNameDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles two dialogs: 0 clears the tournament data, any other value submits a team name.
 */
public final class DeleteOrInputDialogListener implements DialogInterface.OnClickListener {
    public final androidx.fragment.app.Fragment fragment;
    public final int kind;

    public DeleteOrInputDialogListener(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                TournamentFragment tournamentFragment = (TournamentFragment) this.fragment;
                Intrinsics.checkNotNullParameter(tournamentFragment, "this$0");
                io.realm.Realm realm = tournamentFragment.realm;
                if (realm != null) {
                    // Runs the transaction only when the fragment's realm is still open.
                    realm.executeTransaction(new TransactionRunner(tournamentFragment, 1));
                }
                DeleteTournamentTransaction clearAction = new DeleteTournamentTransaction(tournamentFragment);
                // The local realm is cleared through its config, independent of whether the
                // fragment's realm was null.
                io.realm.Realm.getInstanceAsync(RealmAppHolder.app, new ClearRealmCallback(clearAction));
                // Called after both realm steps have been started.
                tournamentFragment.onFinish();
                return;
            default:
                TeamNameDialog teamNameDialog = (TeamNameDialog) this.fragment;
                Intrinsics.checkNotNullParameter(teamNameDialog, "this$0");
                TeamNameDialog.TeamNameListener teamNameListener = teamNameDialog.listener;
                com.google.android.material.textfield.TextInputEditText input = teamNameDialog.input;
                // The input view must be bound before the button can be pressed; otherwise this
                // throws.
                if (input != null) {
                    teamNameListener.onContinue(String.valueOf(input.getText()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("input");
                    throw null;
                }
        }
    }
}
