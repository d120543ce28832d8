/*
 * Forwards each checked change of a compound button to the owner's setting item. It passes the
 * bound GameRecord and the new state as the string "true" or "false". Nothing is sent while the
 * owner has no setting item.
 */
package app.ui.finals;

import android.widget.CompoundButton;

import app.model.GameRecord;

import ads.Intrinsics;

import settings.SettingItem;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final BooleanField owner;
    public final GameRecord item;

    public CheckedChangeListener(BooleanField owner, GameRecord item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        SettingItem settingItem = owner.fieldSpec;
        if (settingItem != null) {
            settingItem.onValueChanged(item, String.valueOf(isChecked));
        }
    }
}
