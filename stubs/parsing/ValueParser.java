// Stand-in: compile-only type of the ad SDK's internals that ads/AdsUtils.java uses.
package parsing;

public interface ValueParser {
    Object parseOrNull(ParseInput input);
}
