package app.tournament.ui;

import android.view.View;

import app.model3.Account;
import app.tournament.holder.ScheduleViewHolder;
import app.ui.click.PolicyAgreementDialog;
import com.ralvotia.android.ui.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Variant 0 expects a LoginActivity and opens the registration policy dialog. Variant 1 expects an
 * EditTeamsFragment and pops it off the back stack. Any other value expects a ScheduleViewHolder
 * and sends a delete for its position.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int variant;

    public final Object target;

    public ActionClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                new PolicyAgreementDialog(Account.REGISTRATION, loginActivity).show(loginActivity.getSupportFragmentManager(), "");
                return;
            }
            case 1: {
                EditTeamsFragment editTeamsFragment = (EditTeamsFragment) this.target;
                Intrinsics.checkNotNullParameter(editTeamsFragment, "this$0");
                editTeamsFragment.getParentFragmentManager().popBackStack();
                return;
            }
            default: {
                ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) this.target;
                Intrinsics.checkNotNullParameter(scheduleViewHolder, "this$0");
                scheduleViewHolder.listener.onItemRemoved(scheduleViewHolder.getAdapterPosition());
                return;
            }
        }
    }
}
