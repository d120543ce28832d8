// Stand-in: compile-only type of the ad SDK's internals that ads/SdkEnvInjector.java uses.
package ads;

public class VersionConstants {
    public String sdkEnvironment;
}
