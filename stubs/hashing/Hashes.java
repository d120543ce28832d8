// Stand-in: compile-only type of ExoPlayer's internals that ads/StringPairParcelable.java uses.
package hashing;

public class Hashes {
    public static int combine(Object value, int seed, int factor) {
        return seed * factor + (value != null ? value.hashCode() : 0);
    }
}
