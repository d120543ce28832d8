// Compile-only stand-in for a Play services precondition helper called by app.util.AppUtils
package checks;

public final class Checks {
    /**
     * Any value passes unchanged, even null or empty, unlike Play Services, which throws
     * IllegalArgumentException.
     */
    public static String checkNotEmpty(String value) {
        return value;
    }
}
