/*
 * Runs one of two follow-up calls. Kind 0 tells a billing client's purchases listener of an update
 * with a result and no purchases. Kind 1 passes app info to a measurement manager after making
 * sure the manager is initialized.
 */
package app.tasks;

import com.android.billingclient.api.BillingResult;

import measurement.AppInfo;
import measurement.ServiceBinder;

public final class RunnableTask implements Runnable {
  /** This is the type of the task */
  public final int kind;
  public final Object first;
  public final Object second;

  public RunnableTask(com.android.billingclient.api.b_2 first, BillingResult second) {
    this.kind=0;
    this.first=first;
    this.second=second;
  }

  public RunnableTask(ServiceBinder binder, AppInfo appInfo) {
    this.kind=1;
    this.second=binder;
    // The binder goes in second and the app info in first, the reverse of the parameter order.
    this.first=appInfo;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    switch (kind) {
      case 0:
        com.android.billingclient.api.b_2 client = ((com.android.billingclient.api.b_2) this.first);
        BillingResult result = (BillingResult) this.second;
        ((ClientDelegate) client.d.payload).listener.onPurchasesUpdated(result, null);
        break;
      default:
        ((ServiceBinder) this.second).manager.ensureInitialized();
        ((ServiceBinder) this.second).manager.handleAppInfo((AppInfo) this.first);
        break;
    }
  }
}
