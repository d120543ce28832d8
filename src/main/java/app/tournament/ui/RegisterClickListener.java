/*
 * Handles the positive button of the email dialog: it locks the button with a wait label, clears
 * the old error and checks the network. With a connection and a non-empty entry, it asks
 * FirebaseAuth to send a password reset email to that address. Success is reported to
 * MailSentListener on the main thread and failure to LoginFailureListener. Otherwise it restores
 * the button and shows an error on the input layout.
 */
package app.tournament.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.ralvotia.android.R;
import com.ralvotia.android.ui.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.TaskExecutors;

public final class RegisterClickListener implements View.OnClickListener {

    /**
     * The dialog's positive button, disabled while a request is running.
     */
    public final Button button;

    public final LoginActivity loginActivity;

    public final TextInputLayout textInputLayout;

    public final TextInputEditText textInputEditText;

    /**
     * Passed to MailSentListener so that listener can act on the dialog after a send.
     */
    public final AlertDialog dialog;

    public RegisterClickListener(Button button, LoginActivity loginActivity, TextInputLayout textInputLayout, TextInputEditText textInputEditText, AlertDialog alertDialog) {
        this.button = button;
        this.loginActivity = loginActivity;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Button button = this.button;
        LoginActivity loginActivity = this.loginActivity;
        TextInputLayout textInputLayout = this.textInputLayout;
        TextInputEditText textInputEditText = this.textInputEditText;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // Disabling first stops repeated taps from sending more than one request while this one is
        // pending.
        button.setEnabled(false);
        button.setText(loginActivity.getString(R.string.wait));
        // Clearing the error keeps a message from an earlier attempt from staying under the field.
        textInputLayout.setError(null);
        ConnectivityManager connectivityManager = (ConnectivityManager) loginActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 2 = wifi, 1 = cellular, 3 = vpn, 0 = none
        int transport;
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                // Wifi, then cellular, then VPN. No capabilities, or no ConnectivityManager, counts as
                // offline.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    transport = 2;
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    transport = 1;
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    transport = 3;
                } else {
                    transport = 0;
                }
            } else {
                transport = 0;
            }
        } else {
            transport = 0;
        }
        // Example: on a VPN-only network transport is 3, so the email is sent; with no active
        // network it is 0 and the offline error shows.
        if (transport != 0) {
            CharSequence text = textInputEditText.getText();
            // An empty entry never reaches Firebase, and the button is restored right away because
            // no request will answer it.
            if (text == null || text.length() == 0) {
                button.setEnabled(true);
                button.setText(loginActivity.getString(R.string.ok));
                textInputLayout.setError(loginActivity.getString(R.string.entry_cannot_be_empty));
                return;
            }
            FirebaseAuth auth = FirebaseAuth.getInstance();
            Intrinsics.checkNotNullExpressionValue(auth, "getInstance()");
            // String.valueOf of the Editable gives its text; it is not trimmed, so surrounding
            // spaces are sent as typed.
            String email = String.valueOf(textInputEditText.getText());
            MailSentListener mailSentListener = new MailSentListener(this.dialog, loginActivity);
            auth.sendPasswordResetEmail(email)
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, mailSentListener)
                    .addOnFailureListener(new LoginFailureListener(button, loginActivity, textInputLayout));
            return;
        }
        // On the offline path the button is restored as in the empty-entry case, and the layout
        // shows a fixed English message.
        button.setEnabled(true);
        button.setText(loginActivity.getString(R.string.ok));
        textInputLayout.setError("No internet connection");
    }
}
