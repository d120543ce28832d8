/*
 * A background task that sets the holder's cached entry to null and returns null.
 */
package ads;

public final class ClearCacheTask extends AdAsyncTask {
   public ClearCacheTask(CacheHolder holder) {
      super(holder);
   }

   @Override
   public final Object doInBackground(Object[] args) {
      target.cachedEntry = null;
      return null;
   }
}
