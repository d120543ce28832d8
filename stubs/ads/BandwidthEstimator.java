// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class BandwidthEstimator {
    public static BandwidthEstimator getInstance(android.content.Context context) {
        return new BandwidthEstimator();
    }
}
