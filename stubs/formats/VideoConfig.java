// Stand-in: compile-only type of the ad SDK's internals that ads/AdRequestConfig.java uses.
package formats;

public class VideoConfig {
    public VideoConfig(Builder builder) {
    }

    public static class Builder {
    }
}
