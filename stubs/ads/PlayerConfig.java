// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class PlayerConfig {
    public boolean treatLoadErrorsAsFatal;
    public int loadRetryCount;
    public boolean cacheEnabled;
    public int cacheThreshold;
}
