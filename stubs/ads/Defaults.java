// Stand-in: compile-only type of the ad SDK's internals that ads/LazySetSupplier.java uses.
package ads;

public class Defaults {
    public static Object create() {
        return null;
    }
}
