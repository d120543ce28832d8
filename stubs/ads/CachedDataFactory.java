// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class CachedDataFactory implements DataFactory {
    public CachedDataFactory(Object owner, String userAgent, boolean bypassCache) {
    }
}
