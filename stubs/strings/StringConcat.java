// Stand-in: compile-only type of the ad SDK's internals that ads/ResponseAdapter.java uses.
package strings;

public class StringConcat {
    public static String join(String first, String second) {
        return first + second;
    }
}
