/*
 * Click listener shared by three kinds of owner, chosen by kind. Kind 0 runs a RecordTransaction
 * for the sport field's item and then scrolls the sport list to its end. Kind 1 asks a settings
 * holder's listener to delete the option at the holder's adapter position. Any other kind asks a
 * tournament holder's listener to show the create dialog.
 */
package app.ui.finals;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.Intrinsics;

import app.model.GameRecord;
import app.tournament.holder.SportSettingsViewHolder;
import app.tournament.holder.TournamentViewHolder;

import io.realm.Realm;
import io.realm.RealmResults;

import records.RecordTransaction;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind selects the type of the target this listener was created for
        switch (kind) {
            case 0:
            {
                SportField sportField = (SportField) target;
                Intrinsics.checkNotNullParameter(sportField, "this$0");
                GameRecord item = sportField.item;
                String id = item == null ? null : item.getId();
                if (item != null) {
                    Realm realm = item.getRealm();
                    if (realm != null) {
                        // Runs synchronously on the item's Realm; when the item or its Realm is
                        // null it is skipped, but the scroll below still happens.
                        realm.executeTransaction(new RecordTransaction(id, 1));
                    }
                }
                LinearLayoutManager manager = sportField.layoutManager;
                if (manager != null) {
                    RealmResults list = sportField.sportList;
                    // Scrolls to the last index: with 5 sports the position is 4, and a null list
                    // gives position 0.
                    int i = list == null ? 1 : list.size();
                    manager.scrollToPosition(i - 1);
                }
                break;
            }

            case 1:
            {
                SportSettingsViewHolder holder = (SportSettingsViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.listener.onDeleteOption(holder.getAdapterPosition());
                break;
            }

            // The cast throws ClassCastException if target is not the type this kind expects.
            default:
            {
                TournamentViewHolder holder = (TournamentViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.listener.showCreateDialog();
                break;
            }
        }
    }
}
