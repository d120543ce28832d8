// Stand-in: compile-only type of the ad SDK's internals that ads/AdsUtils.java uses.
package text;

public class Concat {
    public static String of(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
