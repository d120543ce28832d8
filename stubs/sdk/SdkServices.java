// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package sdk;

public class SdkServices {
    public static final SdkServices instance = new SdkServices();

    public final Utilities utilities = new Utilities();

    public static class Utilities {
        public String getUserAgent(android.content.Context context, String versionName) {
            return System.getProperty("http.agent", "");
        }
    }
}
