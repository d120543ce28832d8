// Stand-in: compile-only type of Dagger's internals that ads/RequestComponentBuilder.java uses.
package ads;

public class CoreSupport {
    public static <T> void requireSet(T module, Class<T> type) {
        if (module == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
