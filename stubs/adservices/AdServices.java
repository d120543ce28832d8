// Stand-in for the Mobile Ads internal service singletons used by the launcher overlay
package adservices;

import adutil.AdIntentUtils;

public class AdServices {
    public static AdServices instance;

    public AdIntentUtils intentUtils;
}
