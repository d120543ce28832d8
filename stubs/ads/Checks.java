// Stand-in: compile-only type of the ad SDK's internals that ads/LazySetSupplier.java, ads/AdsUtils.java and app/db/support/Bridge.java use.
package ads;

public class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
