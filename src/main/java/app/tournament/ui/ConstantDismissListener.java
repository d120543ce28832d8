package app.tournament.ui;

import android.content.DialogInterface;

/**
 * Shared cancel-only listeners; the three instances differ only by kind.
 */
public final class ConstantDismissListener implements DialogInterface.OnClickListener {
    public static final ConstantDismissListener groupDismiss = new ConstantDismissListener(0);
    public static final ConstantDismissListener loginDismiss = new ConstantDismissListener(1);
    /**
     * Any value other than 0 or 1 acts like otherDismiss.
     */
    public static final ConstantDismissListener otherDismiss = new ConstantDismissListener(2);
    public final int kind;

    public ConstantDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every branch does the same thing: cancels the dialog.
        switch (this.kind) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
