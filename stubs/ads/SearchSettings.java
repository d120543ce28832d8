// Stand-in: compile-only type of the ad SDK's internals that ads/AdRequestConfig.java uses.
package ads;

public class SearchSettings {
}
