/*
 * Keeps the settings screen in step with the database. On each change it rebinds the header to the
 * competition, replaces the header's setting rows with those of the competition's stage strategy
 * and redraws the list. If the competition is null or no longer valid, it leaves the screen by
 * popping the back stack.
 */
package app.tournament.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.tournament.holder.SettingsHeaderViewHolder;
import app.format.RoundRobinFormat;
import settings.SettingItem;
import app.model.GameRecord;
import app.scoring.StageStrategy;
import app.session.ScheduleFactory;

import java.util.ArrayList;

public final class RealmSuccessListener implements io.realm.RealmChangeListener {
    public final SettingsFragment fragment;

    public RealmSuccessListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChange(Object obj) {
        SettingsFragment settingsFragment = this.fragment;
        GameRecord record = settingsFragment.competition;
        if (record != null && io.realm.RealmObject.isValid(record)) {
            SettingsHeaderViewHolder holder = settingsFragment.headerHolder;
            if (holder != null) {
                holder.bind(settingsFragment.competition);
            }
            SettingsHeaderViewHolder header = settingsFragment.headerHolder;
            if (header != null) {
                GameRecord current = settingsFragment.competition;
                StageStrategy format;
                if (current == null) {
                    format = null;
                } else {
                    // If the factory returns no strategy, a round-robin format is used instead.
                    // For example, when strategyFor returns null, the list is filled with
                    // RoundRobinFormat's settingRows().
                    format = ScheduleFactory.strategyFor(current);
                }
                if (format == null) {
                    format = new RoundRobinFormat();
                }
                ArrayList<SettingItem> list = header.getSettingItems();
                if (list != null) {
                    // Clearing before adding stops rows from piling up as duplicates over repeated
                    // change events.
                    list.clear();
                }
                ArrayList target = header.getSettingItems();
                if (target != null) {
                    target.addAll(format.settingRows());
                }
                RecyclerView.Adapter adapter = header.getSettingsList().getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            settingsFragment.getParentFragmentManager().popBackStack();
        }
    }

}
