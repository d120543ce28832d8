/*
 * Click handler that runs an AddTimeTransaction for the owner's subtitle on the item's Realm. It
 * then scrolls the layout manager to the last start time.
 */
package app.ui.finals;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.Intrinsics;

import app.model.GameRecord;

import io.realm.Realm;
import io.realm.RealmList;

import times.AddTimeTransaction;

public final class ScrollToEndClickListener implements View.OnClickListener {

    public final GameRecord item;
    public final TimeField owner;
    public final LinearLayoutManager layoutManager;

    public ScrollToEndClickListener(GameRecord item, TimeField owner, LinearLayoutManager layoutManager) {
        this.item = item;
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(layoutManager, "$linearLayoutManager");

        if (item != null) {
            Realm realm = item.getRealm();

            if (realm != null) {
                // executeTransaction is synchronous, so the size read below already includes the
                // entry it adds.
                realm.executeTransaction(new AddTimeTransaction(owner.subtitle));
            }
        }

        RealmList list;
        int i;

        if (item != null && (list = item.getStartTimes()) != null) {
            i = list.size();
        } else {
            // With no item or no start-time list the scroll target is 0; with 3 start times it is
            // 2.
            i = 1;
        }
        layoutManager.scrollToPosition(i - 1);
    }
}
