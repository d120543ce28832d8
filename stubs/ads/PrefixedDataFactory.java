// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class PrefixedDataFactory implements DataFactory {
    public PrefixedDataFactory(DataFactory upstream, byte[] prefix) {
    }
}
