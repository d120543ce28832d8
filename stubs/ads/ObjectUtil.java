// Stand-in: compile-only type of ExoPlayer's internals that ads/ParamSet.java and ads/SegmentInfo.java use.
package ads;

public class ObjectUtil {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
