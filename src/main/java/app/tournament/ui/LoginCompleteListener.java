package app.tournament.ui;

import com.ralvotia.android.ui.LoginActivity;

import tasks.CompletionListener;
import tasks.TaskResult;

/**
 * Hides the progress indicator whether the login task succeeded or failed.
 */
public final class LoginCompleteListener implements CompletionListener {
    public final LoginActivity activity;

    public LoginCompleteListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished(TaskResult task) {
        LoginActivity a = this.activity;
        if (task.succeeded()) {
            // The token is refreshed before the progress is hidden, and only on success.
            a.refreshToken();
            a.holder.setProgressVisible(false, a);
            return;
        }
        a.holder.setProgressVisible(false, a);
    }

}
