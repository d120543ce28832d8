package app.tournament.ui;

import android.content.DialogInterface;

import app.ui.click.CreateTournamentDialog;
import com.ralvotia.android.ui.LoginActivity;

/**
 * Shared cancel-only listeners; the three instances differ only by switching_field.
 */
public final class ConstantDismissListener implements DialogInterface.OnClickListener {
    public static final ConstantDismissListener groupDismiss = new ConstantDismissListener(0);
    public static final ConstantDismissListener loginDismiss = new ConstantDismissListener(1);
    /**
     * Any value other than 0 or 1 acts like otherDismiss.
     */
    public static final ConstantDismissListener otherDismiss = new ConstantDismissListener(2);
    public final int switching_field;

    public ConstantDismissListener(int switchingField) {
        this.switching_field = switchingField;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every branch does the same thing: cancels the dialog.
        switch (this.switching_field) {
            case 0:
                int profileValue = ProfileFragment.DEFAULT_VALUE;
                dialogInterface.cancel();
                return;
            case 1:
                int loginFlag = LoginActivity.DEFAULT_FLAG;
                dialogInterface.cancel();
                return;
            default:
                int createValue = CreateTournamentDialog.DEFAULT_VALUE;
                dialogInterface.cancel();
                return;
        }
    }
}
