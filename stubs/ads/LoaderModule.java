// Stand-in: compile-only type of the ad SDK's internals that ads/RequestComponentBuilder.java uses.
package ads;

public class LoaderModule {
}
