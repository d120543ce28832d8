// Stand-in: compile-only type of the ad SDK's internals that ads/ComponentCachingBuilder.java and ads/ResultHandler.java use.
package ads;

public interface AsyncResult<V> {
}
