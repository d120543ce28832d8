/*
 * Shared stateless dialog button handler that cancels the dialog it belongs to, whichever button
 * was pressed.
 */
package app.ui.click;

import android.content.DialogInterface;

public final class CancelButtonListener implements DialogInterface.OnClickListener {
    public static final CancelButtonListener INSTANCE = new CancelButtonListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
