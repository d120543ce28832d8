// Stand-in: compile-only type of the ad SDK's internals that ads/ContextProviderFactory.java uses.
package ads;

public class AdContextInfo {
    public AdContextInfo(android.content.Context context, Object settings) {
    }
}
