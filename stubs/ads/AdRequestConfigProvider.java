// Stand-in: compile-only type of the ad SDK's internals that ads/ContextProviderFactory.java uses.
package ads;

public interface AdRequestConfigProvider {
    Config provideConfig();

    class Config {
        public Object contextSettings;
    }
}
