// Stand-in for the Mobile Ads launcher-overlay intent info
package overlay;

import android.content.Intent;

public class LaunchIntentInfo {
    public Intent intent;
    public boolean launchAsUri;
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String intentFlags;
}
