// Stand-in for the Mobile Ads flag loader and launcher-overlay flags
package ads;

import android.content.Context;

public final class AdsFlags {
    public static Flag<Boolean> optOutOfCustomTabs;
    public static Flag<Boolean> useCustomTabs;

    public static void initialize(Context context) {
    }
}
