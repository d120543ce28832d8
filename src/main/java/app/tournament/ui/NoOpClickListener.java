package app.tournament.ui;

import android.view.View;

/**
 * Shared listener that deliberately does nothing when clicked.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
