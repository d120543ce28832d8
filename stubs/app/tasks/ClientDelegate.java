// Stand-in for Play Billing's internal purchases-updated receiver
package app.tasks;

import com.android.billingclient.api.PurchasesUpdatedListener;

public class ClientDelegate {
    public final PurchasesUpdatedListener listener;

    public ClientDelegate(Object owner, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }
}
