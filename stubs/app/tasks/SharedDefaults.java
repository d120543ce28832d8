// Stand-in for Play Billing's internal BillingResult constants
package app.tasks;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

public final class SharedDefaults {
    public static final BillingResult DEFAULT_RESULT =
            BillingResult.newBuilder().setResponseCode(-3).setDebugMessage("Timeout communicating with service.").build();
    public static final BillingResult CLIENT_NOT_READY =
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED).setDebugMessage("Client is not ready.").build();
    public static final BillingResult EMPTY_SKU_TYPE =
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.DEVELOPER_ERROR).setDebugMessage("SKU type can't be empty.").build();
}
