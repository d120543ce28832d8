// Stand-in: compile-only type of the ad SDK's internals that ads/ClearCacheTask.java uses.
package ads;

public abstract class AdAsyncTask {
    public final CacheHolder target;

    public AdAsyncTask(CacheHolder target) {
        this.target = target;
    }

    public abstract Object doInBackground(Object[] args);
}
