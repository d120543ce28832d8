/*
 * Single dialog button handler that cancels its dialog on any click. It holds no state, so the one
 * shared instance can be reused for any dialog.
 */
package app.ui.click;

import android.content.DialogInterface;

public final class DismissCancelListener implements DialogInterface.OnClickListener {
    public static final DismissCancelListener INSTANCE = new DismissCancelListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
