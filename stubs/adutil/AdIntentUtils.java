// Stand-in for the Mobile Ads intent utilities
package adutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdIntentUtils {
    public int launchUri(Context context, Uri uri) {
        return 0;
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void applyCustomTabsExtras(Context context, Intent intent) {
    }
}
