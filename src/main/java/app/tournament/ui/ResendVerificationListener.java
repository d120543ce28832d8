package app.tournament.ui;

import android.content.DialogInterface;

import com.ralvotia.android.ui.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button that asks the login activity to refresh its token.
 */
public final class ResendVerificationListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    public ResendVerificationListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LoginActivity loginActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // Runs on any button this listener is attached to.
        loginActivity.sendVerificationEmail();
    }
}
