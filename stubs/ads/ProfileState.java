// Stand-in: compile-only type of the ad SDK's internals that ads/AdRequestConfig.java and ads/CryptoUtils.kt use.
package ads;

public class ProfileState {
    public boolean isFluid;
    public int width;
    public int height;

    public ProfileState(android.content.Context context, com.google.android.gms.ads.AdSize[] sizes) {
    }
}
