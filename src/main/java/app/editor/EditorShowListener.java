package app.editor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvotia.android.R;

import app.model.GameRecord;
import app.ui.adapters.NumberSaveAction;
import app.ui.adapters.TeamsInFinalsAdapter;
import io.realm.Realm;

/**
 * Wires the positive button of the finals-size editor once it shows: a number is written to the
 * edited row of teamsInFinals and the dialog closes; anything else keeps it open with a message.
 */
public final class EditorShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final TextInputEditText editText;
    public final TeamsInFinalsAdapter editor;
    public final TextView errorView;

    public EditorShowListener(AlertDialog dialog, TextInputEditText editText, TeamsInFinalsAdapter editor, TextView errorView) {
        this.dialog = dialog;
        this.editText = editText;
        this.editor = editor;
        this.errorView = errorView;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Set in onShow because the button exists only once the dialog shows; this listener
        // replaces the default that always dismisses.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            int value;
            try {
                // Trimmed first, so surrounding spaces pass; empty text, decimals or values
                // outside int range throw and keep the dialog open.
                value = Integer.parseInt(String.valueOf(editText.getText()).trim());
            } catch (NumberFormatException e) {
                errorView.setText(R.string.please_enter);
                return;
            }
            GameRecord record = editor.getRecord();
            Realm realm = record == null ? null : record.getRealm();
            // Without a record or its realm nothing is written, but the dialog still closes.
            if (realm != null) {
                realm.executeTransaction(r -> new NumberSaveAction(record.getId(), editor, value).invoke(r));
            }
            dialog.dismiss();
        });
    }
}
