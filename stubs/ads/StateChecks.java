// Stand-in: compile-only type of ExoPlayer's internals that ads/AdtsExtractor.java uses.
package ads;

public class StateChecks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }
}
