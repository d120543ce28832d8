package ads;

public final class ConnectionFailureListener implements gmsclient.ApiClientBase.ConnectionFailedListener {
   public final ServiceConnector owner;
   public final ResultFuture callback;

   @Override
   public final void onConnectionFailed(gmscommon.ConnectionOutcome result) {
      synchronized(this.owner.lock) {
         this.callback.setException(new RuntimeException("Connection failed."));
      }
   }

   public ConnectionFailureListener(ServiceConnector owner, ResultFuture callback) {
      this.owner = owner;
      this.callback = callback;
   }
}
