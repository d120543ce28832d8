// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package client;

public class MainHandler extends android.os.Handler {
    public MainHandler(android.os.Looper looper) {
        super(looper);
    }
}
