/*
 * Handles two kinds of clicks by variant. Variant 0 opens a PasswordConfirmDialog for a
 * UsernameFragment, titled with the localized change-your-password text. Any other value reports a
 * move of the ScheduleViewHolder's position to its listener.
 */
package app.tournament.ui;

import android.view.View;

import app.tournament.holder.ScheduleViewHolder;
import app.ui.click.PasswordConfirmDialog;
import com.ralvotia.android.R;
import com.ralvotia.android.ui.TQApplication;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 takes the default branch, so target must then be a
     * ScheduleViewHolder.
     */
    public final int variant;

    public final Object target;

    public ViewClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                UsernameFragment usernameFragment = (UsernameFragment) this.target;
                Intrinsics.checkNotNullParameter(usernameFragment, "this$0");
                int stringRes = R.string.change_your_password;
                Object[] formatArgs = new Object[0];
                TQApplication application = TQApplication.Companion.getInstance();
                // The format array is empty, so the resource string is read with no arguments.
                String string = application.getString(stringRes, Arrays.copyOf(formatArgs, formatArgs.length));
                Intrinsics.checkNotNullExpressionValue(string, "TQApplication.instance.g…g(stringRes, *formatArgs)");
                // Shown on the fragment's parent fragment manager with an empty tag; the fragment
                // itself is handed to the dialog.
                new PasswordConfirmDialog(string, usernameFragment).show(usernameFragment.getParentFragmentManager(), "");
                return;
            }
            default: {
                ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) this.target;
                Intrinsics.checkNotNullParameter(scheduleViewHolder, "this$0");
                // getAdapterPosition() supplies the holder's adapter position to the item-click callback.
                scheduleViewHolder.listener.onItemMoved(scheduleViewHolder.getAdapterPosition());
                return;
            }
        }
    }
}
