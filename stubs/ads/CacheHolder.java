// Stand-in: compile-only type of the ad SDK's internals that ads/ClearCacheTask.java uses.
package ads;

public class CacheHolder {
    public Object cachedEntry;
}
