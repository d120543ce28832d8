// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class LooperUtil {
    public static android.os.Looper currentOrMainLooper() {
        android.os.Looper looper = android.os.Looper.myLooper();
        return looper != null ? looper : android.os.Looper.getMainLooper();
    }
}
