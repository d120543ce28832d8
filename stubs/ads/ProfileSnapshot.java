// Stand-in: compile-only type of the ad SDK's internals that ads/CryptoUtils.kt uses.
package ads;

public class ProfileSnapshot {
    public final int width;
    public final int height;
    public final boolean isFluid;

    public ProfileSnapshot(int width, int height, boolean isFluid) {
        this.width = width;
        this.height = height;
        this.isFluid = isFluid;
    }
}
