/*
 * Hands the shown notice's positive button to a TaggedClickListener built with the dialog and tag
 * 2, replacing the button's default closing. The AlertDialog is kept so that getButton can be
 * called after show.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.tournament.ui.TaggedClickListener;

/**
 * Wires the notice's OK button once the dialog shows.
 */
public final class NoticeShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public NoticeShowListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new TaggedClickListener(dialog, 2));
    }
}
