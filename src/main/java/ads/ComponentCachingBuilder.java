/*
 * Wraps a request pipeline so the component used by the latest load is kept and can be read back
 * through getComponent. A request whose first element holds a prefetched response is finished by
 * that component's loader and never reaches the delegate. Any other request goes to the delegate's
 * buildAd with the same component. Both load and getComponent lock the instance, so a read never
 * sees a component halfway through a load.
 */
package ads;

import client.ObjectPair;

public final class ComponentCachingBuilder<RequestComponentT extends RequestComponent<AdT>, AdT> implements AdRequestPipeline {
    public final AdRequestPipeline<RequestComponentT, AdT> delegate;
    public RequestComponentT cachedComponent;

    @Override
    public final AsyncResult request(ObjectPair request, ComponentProvider provider) {
        // Passes no component, so load builds one from the provider.
        return load(request, provider, null);
    }

    public final synchronized AsyncResult<AdT> load(ObjectPair request, ComponentProvider<RequestComponentT> provider, RequestComponentT component) {
        if (component == null) component = provider.build(request.second);
        this.cachedComponent = component;
        PrefetchedResponse signal = (PrefetchedResponse) request.first;
        if (signal != null) {
            ResponseLoader loader = component.getLoader();
            return loader.finish(loader.transform(FutureUtil.immediate(signal)));
        }
        return ((DefaultPipeline)this.delegate).buildAd(request, provider, component);
    }

    @Override
    public final synchronized Object getComponent() {
        return this.cachedComponent;
    }

    public ComponentCachingBuilder(AdRequestPipeline<RequestComponentT, AdT> delegate) {
        this.delegate = delegate;
    }
}
