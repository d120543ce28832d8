// Stand-in for Play Billing's internal SKU-details request; it hands the query on to the public querySkuDetailsAsync
package app.tasks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SkuQueryTask implements Callable<Object> {
    private final BillingClient client;
    private final SkuDetailsParams params;
    private final SkuDetailsResponseListener listener;

    public SkuQueryTask(BillingClient client, String type, List<SkuParams> skus, SkuDetailsResponseListener listener) {
        List<String> ids = new ArrayList<>();
        for (SkuParams sku : skus) {
            ids.add(sku.sku);
        }
        this.client = client;
        this.params = SkuDetailsParams.newBuilder().setType(type).setSkusList(ids).build();
        this.listener = listener;
    }

    @Override
    public Object call() {
        // Returns before the listener runs, since the async query only starts here.
        client.querySkuDetailsAsync(params, listener);
        return null;
    }
}
