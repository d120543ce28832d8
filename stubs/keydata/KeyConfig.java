// Stand-in: compile-only type of the ad SDK's internals that ads/AdsUtils.java uses.
package keydata;

public class KeyConfig {
    public static final java.util.List<Object> entries = new java.util.ArrayList<>();
}
