// Stand-in: compile-only type of Dagger's internals that ads/LazySetSupplier.java uses.
package ads;

public interface ValueSupplier {
    Object get();
}
