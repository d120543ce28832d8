// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package client;

public class Threads {
    public static final MainHandler mainHandler = new MainHandler(android.os.Looper.getMainLooper());
}
