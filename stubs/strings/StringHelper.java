// Stand-in: compile-only type of the Kotlin stdlib's internals that ads/Intrinsics.java uses.
package strings;

public class StringHelper {
    public static String concat(String first, String second) {
        return first + second;
    }
}
