// Stand-in: compile-only type of Firebase Auth's internals that ads/Intrinsics.java uses.
package logging;

public class AppLogger {
    private final String tag;

    public AppLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        android.util.Log.w(tag, message);
    }
}
