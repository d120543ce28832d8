// Stand-in: compile-only type of the ad SDK's internals that ads/ComponentCachingBuilder.java uses.
package ads;

public abstract class DefaultPipeline implements AdRequestPipeline {
    public abstract AsyncResult buildAd(client.ObjectPair request, ComponentProvider provider, RequestComponent component);
}
