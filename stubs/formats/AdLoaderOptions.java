// Stand-in: compile-only type of the ad SDK's internals that ads/AdRequestConfig.java uses.
package formats;

public class AdLoaderOptions {
    public android.os.IBinder listenerBinder;
}
