package app.tournament.ui;

import app.model.Organization;
import app.model2.Item;
import app.ui.click.TournamentDialogViewHolder;

import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;

/**
 * Realm transaction that copies the name, organizer and location inputs of a tournament dialog
 * into the record whose _id is the fragment's tournamentId. The record may be an Organization or
 * an Item, and both get the same three values. No record, or a record of neither type, is left as
 * it is.
 */
public final class FormFieldsSaveTransaction implements Realm.Transaction {

    public final TournamentFragment tournamentFragment;

    /**
     * May be null; each field then falls back to null before conversion.
     */
    public final TournamentDialogViewHolder dialogHolder;

    public FormFieldsSaveTransaction(TournamentFragment tournamentFragment, TournamentDialogViewHolder tournamentDialogViewHolder) {
        this.tournamentFragment = tournamentFragment;
        this.dialogHolder = tournamentDialogViewHolder;
    }

    @Override
    public final void execute(Realm realm) {
        TournamentFragment tournamentFragment = this.tournamentFragment;
        TournamentDialogViewHolder tournamentDialogViewHolder = this.dialogHolder;
        Intrinsics.checkNotNullParameter(tournamentFragment, "this$0");
        // The lookup is typed by Organization.class, yet the result is tested against both model
        // types below.
        Object record = androidx.activity.result.RealmLookup.findFirst(realm, Organization.class, "_id", tournamentFragment.tournamentId);
        if (record instanceof Organization) {
            Organization organization = (Organization) record;
            // getText() returns the field's Editable, and String.valueOf turns it into its text,
            // or into the text null when the holder or input is missing.
            organization.setTournamentString(String.valueOf(tournamentDialogViewHolder == null || tournamentDialogViewHolder.nameInput == null ? null : tournamentDialogViewHolder.nameInput.getText()));
            organization.setOrganizer(String.valueOf(tournamentDialogViewHolder == null || tournamentDialogViewHolder.organizerInput == null ? null : tournamentDialogViewHolder.organizerInput.getText()));
            organization.setLocation(String.valueOf(tournamentDialogViewHolder == null || tournamentDialogViewHolder.locationInput == null ? null : tournamentDialogViewHolder.locationInput.getText()));
        } else if (record instanceof Item) {
            Item item = (Item) record;
            // Same three copies as for Organization, through Item's own setters.
            item.setTournamentString(String.valueOf(tournamentDialogViewHolder == null || tournamentDialogViewHolder.nameInput == null ? null : tournamentDialogViewHolder.nameInput.getText()));
            item.setOrganizer(String.valueOf(tournamentDialogViewHolder == null || tournamentDialogViewHolder.organizerInput == null ? null : tournamentDialogViewHolder.organizerInput.getText()));
            item.setLocation(String.valueOf(tournamentDialogViewHolder == null || tournamentDialogViewHolder.locationInput == null ? null : tournamentDialogViewHolder.locationInput.getText()));
        }
    }
}
