/*
 * Each get() builds a new AdContextInfo from the provided Context and the contextSettings of the
 * current request config.
 */
package ads;

import android.content.Context;

public final class ContextProviderFactory implements InstanceFactory<AdContextInfo> {
   public final InstanceProvider<Context> contextProvider;
   public final InstanceProvider<AdRequestConfig> settingsProvider;

   @Override
   public final AdContextInfo get() {
      // The providers are cast here, so a provider of another type fails only when get() runs.
      return new AdContextInfo(((ContextProvider)this.contextProvider).provideContext(), ((AdRequestConfigProvider)this.settingsProvider).provideConfig().contextSettings);
   }

   public ContextProviderFactory(InstanceProvider contextProvider, InstanceProvider settingsProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
   }
}
