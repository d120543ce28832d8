// Stand-in: compile-only type of the ad SDK's internals that ads/CryptoUtils.kt uses.
package ads;

public interface ReleasableResource {
    void release();
}
