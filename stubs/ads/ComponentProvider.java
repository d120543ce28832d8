// Stand-in: compile-only type of the ad SDK's internals that ads/ComponentCachingBuilder.java uses.
package ads;

public interface ComponentProvider<T> {
    T build(Object requestConfig);
}
