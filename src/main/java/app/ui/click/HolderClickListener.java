/*
 * Handles two clicks, chosen by an int set at construction; the three Object fields hold different
 * types in each branch. Branch 0 confirms a password: it validates the form, passes the typed
 * password to the password dialog's listener and dismisses that dialog, or does nothing if
 * validation fails. Any other branch runs AddZeroTransaction for the finals fragment inside the
 * game's Realm transaction. It then scrolls the list to the last sport.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.Intrinsics;

import app.model.GameRecord;
import app.tournament.holder.RegisterFormViewHolder;
import app.ui.finals.AddZeroTransaction;
import app.ui.finals.TeamsInFinalsFragment;

import io.realm.Realm;
import io.realm.RealmList;

public final class HolderClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Branch 0 reads this as the form holder and other branches read it as a GameRecord, which may
     * be null.
     */
    public final Object target;
    /**
     * Branch 0 reads this as the password dialog and other branches read it as the list's layout
     * manager.
     */
    public final Object owner;
    /**
     * Branch 0 reads this as the AlertDialog and other branches read it as the finals fragment.
     */
    public final Object dialog;

    public HolderClickListener(Object object, Object object2, Object object3, int i) {
        this.type = i;
        this.target = object;
        this.owner = object2;
        this.dialog = object3;
    }

    @Override
    public final void onClick(View view) {
        int i;
        switch (this.type) {
            case 0:
                RegisterFormViewHolder registerFormViewHolder = (RegisterFormViewHolder) this.target;
                PasswordConfirmDialog passwordConfirmDialog = (PasswordConfirmDialog) this.owner;
                AlertDialog alertDialog = (AlertDialog) this.dialog;
                Intrinsics.checkNotNullParameter(registerFormViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(passwordConfirmDialog, "this$0");

                // A placeholder address lets the form check only the password field
                if (!registerFormViewHolder.validateForm("user@placeholder.example")) {
                    return;
                }

                // String.valueOf turns a null text into the string "null" instead of throwing.
                String password = String.valueOf(registerFormViewHolder.passwordEdit.getText());
                passwordConfirmDialog.listener.onPasswordEntered(password);

                alertDialog.dismiss();
                return;
            default:
                GameRecord game = (GameRecord) this.target;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.owner;
                TeamsInFinalsFragment owner = (TeamsInFinalsFragment) this.dialog;
                Intrinsics.checkNotNullParameter(linearLayoutManager, "$linearLayoutManager");
                Intrinsics.checkNotNullParameter(owner, "this$0");

                // A null game, or one not attached to a Realm, skips the transaction but still
                // scrolls.
                if (game != null) {
                    Realm realm = game.getRealm();
                    if (realm != null) {
                        realm.executeTransaction(new AddZeroTransaction(owner));
                    }
                }

                if (game != null) {
                    RealmList sports = game.getSports();
                    // The target is the last sport's index, read after the transaction. Three
                    // sports give 2, a null list gives 1 - 1 = 0, and a null game gives 0.
                    i = (sports != null ? sports.size() : 1) - 1;
                } else {
                    i = 0;
                }
                linearLayoutManager.scrollToPosition(i);
                return;
        }
    }
}
