package app.tournament.ui;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import com.ralvotia.android.R;
import com.ralvotia.android.ui.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * After the mail is sent, closes the dialog and shows a short toast.
 */
public final class MailSentListener implements OnSuccessListener<Object> {
    public final AlertDialog dialog;
    public final LoginActivity activity;

    public MailSentListener(AlertDialog alertDialog, LoginActivity loginActivity) {
        this.dialog = alertDialog;
        this.activity = loginActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        LoginActivity loginActivity = this.activity;
        Void result = (Void) obj;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        this.dialog.cancel();
        Toast.makeText(loginActivity, loginActivity.getString(R.string.the_mail_was_sent), Toast.LENGTH_SHORT).show();
    }
}
