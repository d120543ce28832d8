/*
 * Waits until a dialog is on screen, then puts a RegisterClickListener on its positive button,
 * giving it the button, the activity, the input layout, the edit field and the dialog itself.
 */
package app.tournament.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvotia.android.ui.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    /**
     * Kept so that the click handler can reach the dialog after the positive button is pressed.
     */
    public final AlertDialog dialog;

    public final LoginActivity loginActivity;

    public final TextInputLayout textInputLayout;

    public final TextInputEditText textInputEditText;

    public DialogShowListener(AlertDialog alertDialog, LoginActivity loginActivity, TextInputLayout textInputLayout, TextInputEditText textInputEditText) {
        this.dialog = alertDialog;
        this.loginActivity = loginActivity;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        LoginActivity loginActivity = this.loginActivity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // getButton only returns a button once the dialog has been shown.
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Setting the listener on the button itself replaces AlertDialog's built-in handler, so
        // pressing OK no longer dismisses the dialog by itself and the click handler decides when
        // it closes.
        button.setOnClickListener(new RegisterClickListener(button, loginActivity, textInputLayout, textInputEditText, alertDialog));
    }
}
