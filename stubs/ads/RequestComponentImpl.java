// Stand-in: compile-only type of the ad SDK's internals that ads/RequestComponentBuilder.java uses.
package ads;

public class RequestComponentImpl {
    public RequestComponentImpl(ParentComponent parent, SignalsModule signalsModule, modules.CoreModule coreModule,
            CoreSupport coreSupport, Object launcher, ParamsModule paramsModule,
            LoaderModule loaderModule, OptionsModule optionsModule, AdapterModule adapterModule,
            RequestModule requestModule) {
    }
}
