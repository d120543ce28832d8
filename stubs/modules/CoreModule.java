// Stand-in: compile-only type of the ad SDK's internals that ads/RequestComponentBuilder.java uses.
package modules;

public class CoreModule {
}
