// Stand-in: compile-only type of the ad SDK's internals that ads/AdsUtils.java uses.
package flags;

public class FlagProviders {
    public static final ThreadLocal<Object> supplier = new ThreadLocal<>();
}
