// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class ConfigFlags {
    public static final Flag<Boolean> metadataReporting = new Flag<>(false);
    public static final Flag<Boolean> cacheBypass = new Flag<>(false);
    public static final Flag<Boolean> alternateExtractors = new Flag<>(false);
}
