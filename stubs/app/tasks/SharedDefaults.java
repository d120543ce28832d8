// Stand-in for Play Billing's internal BillingResult constants
package app.tasks;

import com.android.billingclient.api.BillingResult;

public final class SharedDefaults {
    public static final BillingResult DEFAULT_RESULT =
            BillingResult.newBuilder().setResponseCode(-3).setDebugMessage("Timeout communicating with service.").build();
}
