// Stand-in: compile-only type of the ad SDK's internals that ads/AdRequestConfig.java uses.
package formats;

public class BannerViewOptions {
    public android.os.IBinder listenerBinder;
}
