// Stand-in: compile-only type of the ad SDK's internals that ads/SdkEnvInjector.java uses.
package ads;

public interface JsonDecorator {
    void apply(Object json);
}
