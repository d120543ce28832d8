/*
 * Click handler shared by two targets, chosen by kind. For CREATE the target is the manager
 * screen, and it looks up the items owned by the signed-in user. When there are none, it shows a
 * notice that a tournament must be owned before it can be published. Otherwise it builds the
 * publish dialog, stores its four period buttons on the fragment, shows it and launches the
 * publish coroutine with the fragment and dialog. Any other kind passes the clicked row's adapter
 * position from a multi-sport view holder to its listener.
 */
package app.tournament.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.ralvotia.android.R;
import com.ralvotia.android.ui.TQApplication;

import app.tournament.holder.MultiSportViewHolder;
import app.session.SessionManager;
import app.model2.Item;
import app.ui.click.NoticeDialogFragment;
import lang.SortSpec;
import text.ResourceText;

import io.realm.RealmQuery;
import io.realm.mongodb.User;

import java.util.AbstractCollection;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Selects which kind of object {@link #target} is.
     */
    public final int kind;

    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case CREATE: {
                ManagerFragment f = (ManagerFragment) this.target;
                AbstractCollection values = null;
                io.realm.Realm realm = f.getRealm();
                if (realm != null) {
                    User user = SessionManager.getInstance().currentUser();
                    String userId = (user != null ? user.getId() : null);
                    // Without a signed-in user, the query runs with an empty owner id instead of a
                    // null one.
                    if (userId == null) {
                        userId = "";
                    }
                    RealmQuery query = realm.where(Item.class);
                    query.equalTo("ownerId", userId);
                    values = query.findAll().sort(SortSpec.FIELD, SortSpec.ORDER);
                }
                // A missing realm leaves values null, which counts as empty, so the notice is
                // shown in that case too.
                boolean empty = (values == null || values.isEmpty());
                if (empty) {
                    NoticeDialogFragment noticeDialogFragment =
                            new NoticeDialogFragment(ResourceText.format(new Object[0], 0, TQApplication.Companion.getInstance(), R.string.you_must_own_a_tournament_to_publish_it, "TQApplication.instance.g\u2026g(stringRes, *formatArgs)"));
                    noticeDialogFragment.show(f.getParentFragmentManager(), "");
                    return;
                }
                View inflate = LayoutInflater.from(f.a0()).inflate(R.layout.dialog_publish, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(f.a0());
                builder.setView(inflate);
                // The buttons are stored on the fragment before the coroutine is launched with
                // that fragment, so the coroutine can reach them through it.
                f.publishWeekButton = (Button) inflate.findViewById(R.id.button_publishWeek);
                f.publishMonthButton = (Button) inflate.findViewById(R.id.button_publishMonth);
                f.publishThreeMonthButton = (Button) inflate.findViewById(R.id.button_publishThreeMonth);
                f.publishYearButton = (Button) inflate.findViewById(R.id.button_publishYear);
                CancelDialogListener2 cancelDialogListener2 = CancelDialogListener2.LOGGING_CANCEL;
                // The negative button cancels the dialog, and setCancelable also lets a back press
                // cancel it.
                builder.setCancelable(true)
                        .setNegativeButton(ResourceText.format(new Object[0], 0, TQApplication.Companion.getInstance(), R.string.cancel, "TQApplication.instance.g\u2026g(stringRes, *formatArgs)"), cancelDialogListener2);
                AlertDialog dialog = builder.create();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setSoftInputMode(5);
                }
                dialog.show();
                SessionManager.launch(new PublishTournamentCoroutine(f, dialog, null));
                return;
            }

            default: {
                MultiSportViewHolder holder = (MultiSportViewHolder) this.target;
                // The position is read at click time, so it matches the row's current place in the
                // adapter.
                holder.getMultiSportListener().onGameClicked(holder.getAdapterPosition());
                return;
            }
        }

    }

    private static final int CREATE = 0;

}
