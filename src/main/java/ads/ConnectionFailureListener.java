/*
 * When the service connection fails, fails the pending result future with a RuntimeException. It
 * holds the owner's lock, so this runs one at a time with other code synchronized on that lock.
 */
package ads;

public final class ConnectionFailureListener implements com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener {
   public final ServiceConnector owner;
   public final ResultFuture callback;

   @Override
   public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
      synchronized(this.owner.lock) {
         this.callback.setException(new RuntimeException("Connection failed."));
      }
   }

   public ConnectionFailureListener(ServiceConnector owner, ResultFuture callback) {
      this.owner = owner;
      this.callback = callback;
   }
}
