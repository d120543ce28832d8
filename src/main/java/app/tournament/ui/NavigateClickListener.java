/*
 * Leaves the export tabs screen on click by popping the top entry of its parent fragment manager's
 * back stack.
 */
package app.tournament.ui;

import android.view.View;

public final class NavigateClickListener implements View.OnClickListener {
    public final ExportTabsFragment owner;

    public NavigateClickListener(ExportTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.getParentFragmentManager().popBackStack();
    }

}
