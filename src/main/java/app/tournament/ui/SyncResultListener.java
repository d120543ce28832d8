/*
 * Handles the result of an account request on the username screen. Success launches
 * DeleteAndGoToLoginCoroutine with the screen's context. Failure shows a notice made of the
 * localized something's-gone-wrong text, a space and the result's error.
 */
package app.tournament.ui;

import android.content.Context;

import com.ralvotia.android.R;
import com.ralvotia.android.ui.TQApplication;

import app.session.SessionManager;
import io.realm.mongodb.App;
import app.ui.click.NoticeDialogFragment;
import app.session.DeleteAndGoToLoginCoroutine;

import java.util.Arrays;

public final class SyncResultListener implements App.Callback<Integer> {
    public final UsernameFragment fragment;

    public SyncResultListener(UsernameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(App.Result<Integer> result) {
        UsernameFragment usernameFragment = this.fragment;
        if (result.isSuccess()) {
            Context context = usernameFragment.getContext();
            // A fragment without a context, such as one already detached, launches nothing.
            if (context != null) {
                SessionManager.launch(new DeleteAndGoToLoginCoroutine(context));
            }
        } else {
            Object[] formatArgs = new Object[0];
            String message = TQApplication.Companion.getInstance().getString(R.string.somethings_gone_wrong, Arrays.copyOf(formatArgs, 0));
            new NoticeDialogFragment(message + ' ' + result.getError()).show(usernameFragment.getParentFragmentManager(), "");
        }
    }

}
