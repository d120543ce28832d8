// Stand-in for a Mobile Ads listener variant
package ads;

public class VariantListener {
    public VariantListener(int variant) {
    }
}
