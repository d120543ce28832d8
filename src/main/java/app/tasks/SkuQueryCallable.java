package app.tasks;

import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Callable that makes one call on the billing service of the given client. */
public final class SkuQueryCallable implements Callable {
  /**
   * Its fields are used as given: f is the service and e supplies the package name.
   */
  public final com.android.billingclient.api.b_2 client;

  public final SkuDetails details;

  public final String token;

  public SkuQueryCallable(
          com.android.billingclient.api.b_2 client,
          SkuDetails details,
          String token) {
    this.client = client;
    this.details = details;
    this.token = token;
  }

  @Override
  public Object call() throws RemoteException {
    // Sends the package name, the SKU and the token. Any RemoteException goes
    // to the caller.
    return this.client.f.c3(
            this.client.e.getPackageName(), this.details.getSku(), this.token);
  }
}
