package app.tournament.ui;

import android.content.DialogInterface;

/**
 * Shared stateless cancel listener, used for the login dialog's negative button.
 */
public final class LoginDismissListener implements DialogInterface.OnClickListener {
    public static final LoginDismissListener INSTANCE = new LoginDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
