// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class CachingSource implements DataReader {
    public boolean active;
    public boolean cacheHit;
    public boolean cacheDownloaded;
    public boolean reportMetrics;
    public long cachedBytes;

    public long getBytesRead() {
        return 0;
    }
}
