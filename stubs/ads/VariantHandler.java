// Stand-in for a Mobile Ads handler variant
package ads;

public class VariantHandler {
    public VariantHandler(int variant) {
    }
}
