// Stand-in: compile-only type of ExoPlayer's internals that ads/ResponseAdapter.java uses.
package ads;

public class Logs {
    public static void logWarning(int capacity, String message, int value, String tag) {
        android.util.Log.w(tag, message + value);
    }
}
