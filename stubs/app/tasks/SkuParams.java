// Stand-in for Play Billing's internal product parameter (one SKU id of a query)
package app.tasks;

public final class SkuParams {
    public final String sku;

    public SkuParams(String sku) {
        this.sku = sku;
    }
}
