package app.tournament.ui;

import android.content.DialogInterface;

import com.ralvotia.android.ui.LoginActivity;

/**
 * Shared stateless cancel listener, used for the login dialog's negative button.
 */
public final class LoginDismissListener implements DialogInterface.OnClickListener {
    public static final LoginDismissListener INSTANCE = new LoginDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int loginFlag = LoginActivity.DEFAULT_FLAG;
        dialogInterface.cancel();
    }
}
