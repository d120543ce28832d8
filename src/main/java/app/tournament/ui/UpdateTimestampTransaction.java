package app.tournament.ui;

import app.model.Organization;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/**
 * Sets the tournament's updatedAt to the current time in epoch milliseconds.
 */
public final class UpdateTimestampTransaction implements io.realm.Realm.Transaction {
    public final TournamentFragment fragment;

    public UpdateTimestampTransaction(TournamentFragment tournamentFragment) {
        this.fragment = tournamentFragment;
    }

    @Override
    public final void execute(io.realm.Realm realm) {
        TournamentFragment tournamentFragment = this.fragment;
        Intrinsics.checkNotNullParameter(tournamentFragment, "this$0");
        Organization organization = (Organization) androidx.activity.result.RealmLookup.findFirst(realm, Organization.class, "_id", tournamentFragment.tournamentId);
        // If no organization exists with this id, nothing changes.
        if (organization != null) {
            organization.setActiveTimeStamp(Calendar.getInstance().getTimeInMillis());
        }
    }
}
