/*
 * Dispatches clicks by variant, casting target to the type each branch needs. Variant 0 starts a
 * sync for a UsernameFragment: it shows the progress layout, checks the active network, and then
 * either launches SyncingStateCoroutine or reports that there is no connection. Variant 1 opens
 * the policy dialog for email login from a LoginActivity. Any other value sends the
 * ScheduleViewHolder's position to its listener as an edit.
 */
package app.tournament.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import app.model3.Account;
import app.session.SessionManager;
import app.tournament.holder.AccountViewHolder;
import app.tournament.holder.ScheduleViewHolder;
import app.session.SyncingStateCoroutine;
import app.ui.click.PolicyAgreementDialog;
import com.ralvotia.android.R;
import com.ralvotia.android.ui.LoginActivity;
import com.ralvotia.android.ui.TQApplication;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class NetworkClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; it picks the branch and so the required target type.
     */
    public final int variant;

    public final Object target;

    public NetworkClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                UsernameFragment usernameFragment = (UsernameFragment) this.target;
                Intrinsics.checkNotNullParameter(usernameFragment, "this$0");
                AccountViewHolder accountViewHolder = usernameFragment.holder;
                // holder must be set before the click; otherwise this throws before any view or
                // network work.
                if (accountViewHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("holder");
                    throw null;
                }
                // The progress layout is shown before the check, so it is visible on both the
                // offline and the online path.
                accountViewHolder.progressLayout.setVisibility(View.VISIBLE);
                Context context = usernameFragment.getContext();
                // The handler and reporter are built even when offline, since the reporter also
                // carries the no-connection message.
                SyncCompletionHandler completionHandler = new SyncCompletionHandler(context, usernameFragment);
                ErrorReporter errorReporter = new ErrorReporter(usernameFragment);
                // 2 = wifi, 1 = cellular, 3 = vpn, 0 = none
                int transport = 2;
                // Set once below: true only when a context, a ConnectivityManager, capabilities
                // and a matching transport are all present.
                boolean connected;
                if (context != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        if (networkCapabilities != null) {
                            // Transports checked in priority order: wifi, cellular, VPN. Any other
                            // transport, such as ethernet, counts as not connected.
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
                    // Transport values 2, 1 and 3 all count as connected; only 0 does not.
                    connected = transport != 0;
                } else {
                    connected = false;
                }
                if (!connected) {
                    int stringRes = R.string.no_internet_connection;
                    Object[] formatArgs = new Object[0];
                    TQApplication application = TQApplication.Companion.getInstance();
                    String string = application.getString(stringRes, Arrays.copyOf(formatArgs, formatArgs.length));
                    Intrinsics.checkNotNullExpressionValue(string, "TQApplication.instance.g…g(stringRes, *formatArgs)");
                    // The coroutine is not launched; the message goes to the ErrorReporter built
                    // above.
                    errorReporter.report(string);
                } else {
                    // The coroutine receives both the reporter and the completion handler built
                    // from the fragment's context.
                    SessionManager.launch(new SyncingStateCoroutine(errorReporter, completionHandler));
                }
                return;
            }
            case 1: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Builds the policy dialog with Account.EMAIL_LOGIN and shows it with an empty tag
                // on the activity's fragment manager.
                new PolicyAgreementDialog(Account.EMAIL_LOGIN, loginActivity).show(loginActivity.getSupportFragmentManager(), "");
                return;
            }
            default: {
                ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) this.target;
                Intrinsics.checkNotNullParameter(scheduleViewHolder, "this$0");
                // The position is read from the holder at click time.
                scheduleViewHolder.listener.onItemEdited(scheduleViewHolder.getAdapterPosition());
                return;
            }
        }
    }
}
