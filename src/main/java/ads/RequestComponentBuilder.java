/*
 * Collects the modules for a request component and builds a RequestComponentImpl from them, the
 * parent component and freshly made default modules. The params and loader modules must be set
 * before build, which checks them through CoreSupport.requireSet. The adapter and request modules
 * are passed as they are, null included.
 */
package ads;

import app.util2.FragmentLauncher;
import modules.CoreModule;

public final class RequestComponentBuilder implements ComponentBuilder {
    public final ParentComponent parentComponent;
    public RequestModule requestModule;
    public LoaderModule loaderModule;
    public ParamsModule paramsModule;
    public AdapterModule adapterModule;

    @Override
    public final ComponentBuilder setAdapterModule(AdapterModule module) {
        this.adapterModule = module;
        return this;
    }

    @Override
    public final ComponentBuilder setRequestModule(RequestModule module) {
        this.requestModule = module;
        return this;
    }

    @Override
    public final Object build() {
        CoreSupport.requireSet(this.paramsModule, ParamsModule.class);
        CoreSupport.requireSet(this.loaderModule, LoaderModule.class);
        // Each build makes new signals, core, support, launcher and options modules, so built
        // components do not share them.
        return new RequestComponentImpl(this.parentComponent, new SignalsModule(), new CoreModule(), new CoreSupport(), new FragmentLauncher(), this.paramsModule, this.loaderModule, new OptionsModule(), this.adapterModule, this.requestModule);
    }

    public RequestComponentBuilder(ParentComponent parent) {
        this.parentComponent = parent;
    }
}
