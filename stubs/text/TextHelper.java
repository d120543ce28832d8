// Stand-in: compile-only type of the Kotlin stdlib's internals that ads/Intrinsics.java uses.
package text;

public class TextHelper {
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
