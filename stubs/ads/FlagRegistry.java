// Stand-in: compile-only type of the ad SDK's internals that ads/ResponseAdapter.java and ads/CryptoUtils.kt use.
package ads;

public class FlagRegistry {
    public static final Flag initial = new Flag<>(null);
}
