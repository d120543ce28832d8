// Stand-in: compile-only type of the ad SDK's internals that ads/AdsUtils.java uses.
package text;

public class StringBuilders {
    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }
}
