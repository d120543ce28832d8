// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class SdkConfig {
    public static final SdkConfig instance = new SdkConfig();

    public final FlagReader flags = new FlagReader();

    public static class FlagReader {
        public <T> T read(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
