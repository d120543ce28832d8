// Stand-in: compile-only type of the ad SDK's internals that ads/AdsUtils.java uses.
package flags;

public class KeyFlags {
    public Object getValue() {
        return null;
    }
}
