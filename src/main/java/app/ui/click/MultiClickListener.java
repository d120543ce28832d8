/*
 * Runs one of three actions on a click, picked by the int given at construction; the target must
 * be of the class its branch casts to. Branch 0 confirms a result: it passes the result view
 * holder and the match's id, or null when there is no match, to the dialog's listener, then
 * dismisses the dialog. Branch 1 reports the row's adapter position for an option change. Any
 * other value tells the tournament row's listener to finish.
 */
package app.ui.click;

import android.view.View;

import ads.Intrinsics;

import app.model.SessionRecord;
import app.tournament.holder.SportSettingsViewHolder;
import app.tournament.holder.TournamentViewHolder;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiClickListener(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ResultDialogFragment target = (ResultDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ResultDialogFragment.InsertResultListener listener = target.listener;
                ResultViewHolder resultViewHolder = target.viewHolder;
                SessionRecord sessionRecord = target.match;
                listener.onResultConfirmed(resultViewHolder, sessionRecord == null ? null : sessionRecord.getId());
                target.dismiss();
                return;
            case 1:
                SportSettingsViewHolder target2 = (SportSettingsViewHolder) this.target;
                Intrinsics.checkNotNullParameter(target2, "this$0");
                target2.listener.onChangeOption(target2.getAdapterPosition());
                return;
            default:
                TournamentViewHolder target3 = (TournamentViewHolder) this.target;
                Intrinsics.checkNotNullParameter(target3, "this$0");
                target3.listener.onFinish();
                return;
        }
    }
}
