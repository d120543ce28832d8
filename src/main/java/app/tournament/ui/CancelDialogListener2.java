/*
 * Dialog button handler that cancels the dialog it belongs to. Both shared instances, kind 0 and
 * kind 1, reach the same cancel call, so the kind does not change what happens here.
 */
package app.tournament.ui;

import android.content.DialogInterface;

public final class CancelDialogListener2 implements DialogInterface.OnClickListener {

    public final int kind;

    public CancelDialogListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (this.kind) {
            case 0:
                dialog.cancel();
                return;

            default:
                dialog.cancel();
        }

    }

    public static final CancelDialogListener2 LOGGING_CANCEL = new CancelDialogListener2(0);

    public static final CancelDialogListener2 CANCEL = new CancelDialogListener2(1);

}
