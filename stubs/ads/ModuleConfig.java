// Stand-in: compile-only type of the ad SDK's internals that ads/RequestComponentBuilder2.java uses.
package ads;

public class ModuleConfig {
}
