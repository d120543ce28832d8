// Stand-in for a Mobile Ads boolean flag holder
package ads;

public class AdFeatureFlag {
    public static final AdFeatureFlag INSTANCE = new AdFeatureFlag();

    public boolean isEnabled() {
        return false;
    }
}
