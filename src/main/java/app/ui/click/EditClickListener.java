/*
 * Runs one of three edit actions on a click, chosen by an int fixed at construction and applied to
 * a target of the matching type. The sport dialog branch collects the edited name, venue and
 * scores from the form and keeps only those that differ from the stored sport. It hands them to
 * the dialog's listener before dismissing. The other two branches forward the click to a row's
 * listener, either with the row's adapter position or with no argument.
 */
package app.ui.click;

import android.view.View;

import ads.Intrinsics;

import app.model.TagRecord;
import app.tournament.holder.MultiSportFormViewHolder;
import app.tournament.holder.SportSettingsViewHolder;
import app.tournament.holder.TournamentViewHolder;

import java.util.ArrayList;

/**
 * Edit actions: saving the sport edited in its dialog, opening a competition's settings, editing
 * the tournament.
 * Type selects the branch: 0 is a MultiSportDialogFragment, 1 is a SportSettingsViewHolder, and
 * anything else is a TournamentViewHolder.
 */
public final class EditClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. The target must have the class that this value's branch casts to, or
     * onClick throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public EditClickListener(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MultiSportDialogFragment target = (MultiSportDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                MultiSportFormViewHolder multiSportFormViewHolder = target.viewHolder;
                ArrayList<Integer> arrayList = null;
                // Clears any earlier venue error first so that a past failure does not block this
                // save; the check at the end reads the error again.
                if (multiSportFormViewHolder != null) {
                    multiSportFormViewHolder.venueLayout.setError(null);
                }
                // Each of the three values below stays null when unchanged. For example, if the
                // form reads Chess and the stored sport is named Chess, multisport stays null; if
                // the form reads Tennis, it becomes Tennis.
                String multisport = null;
                MultiSportFormViewHolder multiSportFormViewHolder1 = target.viewHolder;
                if (multiSportFormViewHolder1 != null) {
                    if (multiSportFormViewHolder1.getMultisport() != null) {
                        String multisport2 = multiSportFormViewHolder1.getMultisport();
                        TagRecord tagRecord = multiSportFormViewHolder1.sport;
                        if (!Intrinsics.areEqual(multisport2, tagRecord == null ? null : tagRecord.getName())) {
                            multisport = multiSportFormViewHolder1.getMultisport();
                        }
                    } else {
                        // A null form value is passed on as null.
                        multisport = multiSportFormViewHolder1.getMultisport();
                    }
                }
                MultiSportFormViewHolder multiSportFormViewHolder2 = target.viewHolder;
                String venue = null;
                if (multiSportFormViewHolder2 != null) {
                    if (multiSportFormViewHolder2.getVenue() != null) {
                        String venue2 = multiSportFormViewHolder2.getVenue();
                        TagRecord tagRecord2 = multiSportFormViewHolder2.sport;
                        // The venue is compared against the stored record's label, not its name.
                        if (!Intrinsics.areEqual(venue2, tagRecord2 == null ? null : tagRecord2.getLabel())) {
                            venue = multiSportFormViewHolder2.getVenue();
                        }
                    } else {
                        venue = multiSportFormViewHolder2.getVenue();
                    }
                }
                MultiSportFormViewHolder multiSportFormViewHolder3 = target.viewHolder;
                if (multiSportFormViewHolder3 != null) {
                    if (multiSportFormViewHolder3.getScores() != null) {
                        ArrayList<Integer> scores = multiSportFormViewHolder3.getScores();
                        TagRecord tagRecord3 = multiSportFormViewHolder3.sport;
                        // Compared with equals against the record's ids, so a list with the same
                        // numbers in the same order counts as unchanged and is sent as null.
                        if (!Intrinsics.areEqual(scores, tagRecord3 == null ? null : tagRecord3.getIds())) {
                            arrayList = multiSportFormViewHolder3.getScores();
                        }
                    } else {
                        arrayList = multiSportFormViewHolder3.getScores();
                    }
                }
                MultiSportFormViewHolder multiSportFormViewHolder4 = target.viewHolder;
                // With no view holder, or with an error on the venue field when checked here,
                // nothing is sent and the dialog stays open.
                if (multiSportFormViewHolder4 != null && multiSportFormViewHolder4.venueLayout.getError() == null) {
                    target.getListener().onSportUpdated(target.getIndex(), multisport, venue, arrayList);
                    target.dismiss();
                }
                return;
            case 1:
                SportSettingsViewHolder target2 = (SportSettingsViewHolder) this.target;
                Intrinsics.checkNotNullParameter(target2, "this$0");
                // Reports which row was pressed by its current adapter position.
                target2.listener.onRenameOption(target2.getAdapterPosition());
                return;
            default:
                TournamentViewHolder target3 = (TournamentViewHolder) this.target;
                Intrinsics.checkNotNullParameter(target3, "this$0");
                // Any type other than 0 or 1 lands here, so the target must then be a
                // TournamentViewHolder.
                target3.listener.showCreateDialog();
                return;
        }
    }
}
