// Stand-in: compile-only type of the ad SDK's internals that ads/RequestComponentBuilder.java uses.
package ads;

public interface ComponentBuilder {
    ComponentBuilder setAdapterModule(AdapterModule module);

    ComponentBuilder setRequestModule(RequestModule module);

    Object build();
}
