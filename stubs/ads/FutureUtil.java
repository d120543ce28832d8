// Stand-in: compile-only type of the ad SDK's internals that ads/ComponentCachingBuilder.java and ads/ResultHandler.java use.
package ads;

public class FutureUtil {
    public static AsyncResult immediate(Object value) {
        return null;
    }

    public static FutureCombiner whenAll(java.util.List futures) {
        return new FutureCombiner();
    }
}
