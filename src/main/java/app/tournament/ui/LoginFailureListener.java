/*
 * On a failed authentication request, re-enables the submit button, puts the localized OK label
 * back on it and shows the exception's localized message as the input layout's error.
 */
package app.tournament.ui;

import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvotia.android.R;
import com.ralvotia.android.ui.LoginActivity;

import com.google.android.gms.tasks.OnFailureListener;

public final class LoginFailureListener implements OnFailureListener {
    public final Button button;
    public final LoginActivity activity;
    public final TextInputLayout errorLayout;

    public LoginFailureListener(Button button, LoginActivity activity, TextInputLayout errorLayout) {
        this.button = button;
        this.activity = activity;
        this.errorLayout = errorLayout;
    }

    @Override
    public final void onFailure(Exception e) {
        Button button = this.button;
        // Re-enabling the button lets the user try again, and the label goes back to OK whatever
        // text it held before.
        button.setEnabled(true);
        button.setText(this.activity.getString(R.string.ok));
        this.errorLayout.setError(e.getLocalizedMessage());
    }

}
