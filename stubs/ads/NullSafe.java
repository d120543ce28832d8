// Stand-in: compile-only type of ExoPlayer's internals that ads/StringPairParcelable.java uses.
package ads;

public class NullSafe {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
