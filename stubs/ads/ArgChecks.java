// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class ArgChecks {
    public static void assertAtLeast(int value, int min, String name, String minName) {
        if (value < min) {
            throw new IllegalArgumentException(name + " cannot be less than " + minName);
        }
    }
}
