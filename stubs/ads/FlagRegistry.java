// Stand-in: compile-only type of the ad SDK's internals that ads/ResponseAdapter.java and ads/CryptoUtils.kt use.
package ads;

public class FlagRegistry {
    public static final Flag initial = new Flag<>(null);
    public static final FlagRegistry instance = new FlagRegistry();

    public final Store store = new Store();

    public static class Store {
        public <T> T read(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
