/*
 * Handles four kinds of clicks chosen by variant, each casting target to its own type. Variant 0
 * checks the network for a UsernameFragment, then either asks the user to confirm account deletion
 * or shows a no-connection notice. Variant 1 opens the anonymous-login policy dialog from a
 * LoginActivity, and variant 2 opens a numeric edit dialog for one value of a
 * TeamsInFinalsAdapter. Any other value reports a toggle of the ScheduleViewHolder's position to
 * its listener.
 */
package app.tournament.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvotia.android.R;
import com.ralvotia.android.ui.LoginActivity;
import com.ralvotia.android.ui.TQApplication;

import kotlin.jvm.internal.Intrinsics;

import app.ui.click.DismissCancelListener;
import app.editor.EditorShowListener;
import app.ui.adapters.TeamsInFinalsAdapter;
import app.model3.Account;
import app.tournament.holder.ScheduleViewHolder;
import app.ui.click.NoticeDialogFragment;
import app.ui.click.PolicyAgreementDialog;
import app.util.collections.ListUtils;

import io.realm.RealmList;

import java.util.Arrays;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; a target of the wrong type for its variant fails with
     * ClassCastException.
     */
    public final int variant;

    public final Object target;

    public DialogClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Starts true and is cleared only on the offline paths of variant 0; the other variants
        // never read it.
        boolean connected = true;
        // 2 = wifi, 1 = cellular, 3 = vpn, 0 = none
        int transport = 2;
        switch (variant) {
            case 0: {
                UsernameFragment usernameFragment = (UsernameFragment) this.target;
                Intrinsics.checkNotNullParameter(usernameFragment, "this$0");
                // A fragment with no context is treated as offline before any network lookup.
                Context context = usernameFragment.getContext();
                if (context != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        // Reads the capabilities of the current default network; with none active
                        // this yields null, which the branch below counts as offline.
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        if (networkCapabilities != null) {
                            // Same order as the other listeners: wifi, cellular, VPN.
                            // Anything else counts as offline.
                            if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                    transport = 1;
                                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                                    transport = 3;
                                } else {
                                    transport = 0;
                                }
                            }
                        } else {
                            transport = 0;
                        }
                    } else {
                        transport = 0;
                    }
                    // Example: a phone on cellular only leaves transport at 1 and stays connected,
                    // while one whose transports match none of the three checks ends at 0 and is
                    // offline.
                    if (transport == 0) {
                        connected = false;
                    }
                } else {
                    connected = false;
                }
                if (connected) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(usernameFragment.getContext());
                    // OK hands the fragment to DeleteUserDataListener, and cancel uses the shared
                    // groupDismiss listener.
                    builder.setTitle("Delete Account").setMessage("Are you sure you want to delete your account?")
                            .setIcon(R.drawable.ic_warning_red_48dp).setPositiveButton(R.string.ok, new DeleteUserDataListener((ProfileFragment) usernameFragment))
                            .setNegativeButton(R.string.cancel, ConstantDismissListener.groupDismiss);
                    Dialog dialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                    dialog.show();
                } else {
                    int stringRes = R.string.no_internet_connection;
                    Object[] formatArgs = new Object[0];
                    TQApplication application = TQApplication.Companion.getInstance();
                    // The format array is empty, so the resource is read with no arguments.
                    String string = application.getString(stringRes, Arrays.copyOf(formatArgs, formatArgs.length));
                    Intrinsics.checkNotNullExpressionValue(string, "TQApplication.instance.g…g(stringRes, *formatArgs)");
                    // Offline shows a notice instead of the confirm dialog, so the delete listener
                    // is never attached without a network.
                    new NoticeDialogFragment(string).show(usernameFragment.getParentFragmentManager(), "");
                }
                return;
            }
            case 1: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Same policy dialog as the email and registration buttons, but built with
                // Account.ANONYMOUS_LOGIN.
                new PolicyAgreementDialog(Account.ANONYMOUS_LOGIN, loginActivity).show(loginActivity.getSupportFragmentManager(), "");
                return;
            }
            case 2: {
                TeamsInFinalsAdapter editor = (TeamsInFinalsAdapter) this.target;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Inflated with a null parent because the dialog provides the container once
                // setView attaches the view.
                View dialogView = LayoutInflater.from(editor.getContext()).inflate(R.layout.dialog_edit_and_textview, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(editor.getContext());
                builder.setView(dialogView);
                TextInputEditText editText = (TextInputEditText) dialogView.findViewById(R.id.dialog_editText);
                TextView errorView = (TextView) dialogView.findViewById(R.id.dialog_error);
                // Number input limits the soft keyboard to digits for the single integer edited
                // here.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                RealmList<Integer> values = editor.getItems();
                // The field starts with the value at the adapter's column index; when items is
                // null, String.valueOf of null is shown.
                editText.setText(String.valueOf(values == null ? null : (Integer) ListUtils.getOrNull(values, editor.getColumnIndex())));
                editText.requestFocus();
                // The positive button gets no listener here; EditorShowListener receives the
                // dialog, field, adapter and error view once the dialog is shown.
                builder.setCancelable(true).setPositiveButton(R.string.ok, null)
                        .setNegativeButton(R.string.cancel, DismissCancelListener.INSTANCE);
                AlertDialog dialog = builder.create();
                Window window = dialog.getWindow();
                if (window != null) {
                    // Opens the keyboard when the dialog appears.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                // The listener must be set before show(), or the first onShow would be missed.
                dialog.setOnShowListener(new EditorShowListener(dialog, editText, editor, errorView));
                dialog.show();
                return;
            }
            default: {
                ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) this.target;
                Intrinsics.checkNotNullParameter(scheduleViewHolder, "this$0");
                // The position is read at click time, so it follows moves made since the holder
                // was bound.
                scheduleViewHolder.listener.onItemToggled(scheduleViewHolder.getAdapterPosition());
                return;
            }
        }
    }
}
