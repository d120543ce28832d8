/*
 * Dialog button handler whose kind picks the action. Kind 0, the shared NO_OP_LISTENER, leaves the
 * dialog open, and any other kind, such as DISMISS_LISTENER, dismisses it.
 */
package app.tournament.ui;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {

        switch (this.kind) {
            case 0: {
                break;
            }

            default: {
                dialog.dismiss();
            }
        }

    }

    public static final DialogButtonListener NO_OP_LISTENER = new DialogButtonListener(0);

    public static final DialogButtonListener DISMISS_LISTENER = new DialogButtonListener(1);

}
