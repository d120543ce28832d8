// Compile-only stand-in for a Play services IO helper called by app.util.AppUtils
package streams;

import java.io.Closeable;

public final class StreamCloser {
    /**
     * Closes nothing in this stub, unlike Play services, which closes and swallows IOException.
     */
    public static void closeQuietly(Closeable closeable) {
    }
}
