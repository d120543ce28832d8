// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class NetworkDataFactory implements DataFactory {
    public NetworkDataFactory(Object owner, String userAgent, boolean bypassCache) {
    }
}
