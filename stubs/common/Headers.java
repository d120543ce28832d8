// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package common;

public class Headers {
    public static boolean isLengthHeader(String name) {
        return "content-length".equalsIgnoreCase(name);
    }
}
