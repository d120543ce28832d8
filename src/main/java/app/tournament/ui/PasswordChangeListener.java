/*
 * Reports the result of a password change task on the username screen. Success shows a localized
 * confirmation toast, and failure opens a warning dialog with the exception's localized message.
 */
package app.tournament.ui;

import com.ralvotia.android.R;
import com.ralvotia.android.ui.TQApplication;

import app.util.DialogUtils;
import app.ui.click.WarningDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.util.ResourceStrings;

public final class PasswordChangeListener implements OnCompleteListener<Void> {
    public final UsernameFragment fragment;

    public PasswordChangeListener(UsernameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        UsernameFragment fragment = this.fragment;
        if (task.isSuccessful()) {
            DialogUtils.showToast(ResourceStrings.format(new Object[0], 0, TQApplication.Companion.getInstance(), R.string.password_has_been_changed), fragment.getContext());
        } else {
            Throwable error = task.getException();
            // String.valueOf turns a missing exception or message into the text "null", so the
            // dialog always receives a non-null string.
            new WarningDialog(String.valueOf(error != null ? error.getLocalizedMessage() : null), null, null).show(fragment.getParentFragmentManager(), "");
        }
    }

}
