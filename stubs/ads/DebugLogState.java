// Stand-in: compile-only type of the ad SDK's internals that ads/AdsUtils.java uses.
package ads;

public class DebugLogState {
    public static final Object lock = new Object();
    public static boolean enabled;
}
