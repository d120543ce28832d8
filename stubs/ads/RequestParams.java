// Stand-in: compile-only type of the ad SDK's internals that ads/ResultHandler.java uses.
package ads;

public class RequestParams {
    public Config config;

    public static class Config {
        public AdSettings settings;
    }
}
