/*
 * Runs one of several deferred callbacks, picked by the kind set at construction, on two untyped
 * objects that each branch casts to the types it expects. Kinds 0 to 5 forward billing, video, ad
 * and future-chain results, or clear a conditional measurement property described by a Bundle. Any
 * other kind sends the current screen to the measurement service. A kind that does not match the
 * objects passed in fails with ClassCastException when run.
 */
package app.tasks;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.ConsumeParams;
import com.google.android.gms.common.internal.Preconditions;

import app.tournament.ui.PurchaseConsumeListener;

import ads.AdErrorInfo;
import ads.AdLoaderState;
import ads.ErrorForwarder;
import ads.FutureChain;
import ads.FutureStep;
import ads.ListenerRef;
import ads.VideoEventHandler;
import ads.VideoListener;
import ads.VideoView;

import flags.FeatureGate;

import java.util.Objects;

import markers.SwappedArgs;

import measurement.ConditionalProperty;
import measurement.EventParcel;
import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.PropertyController;
import measurement.ScreenInfo;
import measurement.ServiceClient;
import measurement.UserProperty;

public final class ActionRunnable implements Runnable {
  /** This is the type of the task */
  public final int kind;

  public final Object first;
  public final Object second;

  public ActionRunnable(Object first,Object second,int kind) {
    this.first=first;
    this.second=second;
    this.kind=kind;
  }

  /** Like the three-argument form, but with the two objects in swapped order. */
  public ActionRunnable(Object second, Object first, int kind, SwappedArgs tag) {
    this.kind=kind;
    this.second=second;
    this.first=first;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    switch (kind) {
      case 0:
        ((PurchaseConsumeListener) this.first).onConsumeFinished(SharedDefaults.DEFAULT_RESULT, ((ConsumeParams) this.second).getPurchaseToken());
        break;
      case 1:
        VideoView view = (VideoView) this.first;
        String message = (String) this.second;
        VideoListener listener = view.listener;
        if (listener != null) {
          ((VideoEventHandler) listener).onError("ExoPlayerAdapter error", message);
          break;
        }
        break;
      case 2:
        ErrorForwarder forwarder = (ErrorForwarder) this.first;
        String errorMessage = (String) this.second;
        forwarder.callback.onError(errorMessage);
        break;
      case 3:
        ListenerRef ref = (ListenerRef) this.first;
        AdErrorInfo error = (AdErrorInfo) this.second;
        ((AdLoaderState) ref.owner).listener.onAdFailedToLoad(error);
        break;
      case 4:
        // The second object is the chain and the first is the step, the reverse of their field
        // order.
        FutureChain.complete((FutureChain) this.second, (FutureStep) this.first);
        break;
      case 5:
        Bundle bundle = (Bundle) this.first;
        PropertyController controller = (PropertyController) this.second;
        // Must run on the worker thread after initialization; both checks come before the Bundle
        // is read.
        controller.checkOnWorkerThread();
        controller.checkInitialized();
        Objects.requireNonNull(bundle, "null reference");
        // The property name is required; an absent or empty name throws before anything is logged
        // or cleared.
        Preconditions.checkNotEmpty(bundle.getString("name"));
        if (!((MeasurementHost) controller.host).isEnabled()) {
          controller.log().info.log("Conditional property not cleared since app measurement is disabled");
          break;
        } else {
          // Only the name is known here, so the property carries a zero timestamp and no value.
          UserProperty property = new UserProperty(bundle.getString("name"), 0L, null, null);
          EventParcel expiredEvent;
          try {
            MeasurementUtils utils = controller.utils();
            String appId = bundle.getString("app_id");
            String eventName = bundle.getString("expired_event_name");
            Bundle eventParams = bundle.getBundle("expired_event_params");
            String origin = bundle.getString("origin");
            long creationTimestamp = bundle.getLong("creation_timestamp");
            FeatureGate.ensureLoaded();
            // The expired event is built from the Bundle's expired_event fields; the final
            // argument depends on a config flag read with no app id.
            expiredEvent = utils.createEvent(appId, eventName, eventParams, origin, creationTimestamp, true, controller.config().flagEnabled(null, MeasurementFlags.eventParamsFlag));
          } catch (IllegalArgumentException e) {
            // If the event cannot be built, the property is left in place and nothing is logged.
            break;
          }
          // Trigger and timeout events are passed as null; only the expired event built above
          // travels with the request.
          controller.serviceClient().clearConditionalProperty(new ConditionalProperty(
              bundle.getString("app_id"),
              bundle.getString("origin"),
              property,
              bundle.getLong("creation_timestamp"),
              bundle.getBoolean("active"),
              bundle.getString("trigger_event_name"),
              null,
              bundle.getLong("trigger_timeout"),
              null,
              bundle.getLong("time_to_live"),
              expiredEvent));
          break;
        }
      default:
        ServiceClient client = (ServiceClient) this.second;
        MeasurementService service = client.service;
        // Without a bound service the screen is dropped after an error log.
        if (service == null) {
          client.log().error.log("Failed to send current screen to service");
          return;
        }
        // recordServiceCall runs only after a successful send; a RemoteException is logged
        // instead.
        try {
          if (((ScreenInfo) this.first) == null) {
            // A null ScreenInfo is sent as id 0 with no name or class.
            service.setCurrentScreen(0L, null, null, ((ServiceClient) this.second).context().getPackageName());
          } else {
            service.setCurrentScreen(((ScreenInfo) this.first).screenId, ((ScreenInfo) this.first).screenName, ((ScreenInfo) this.first).screenClass, ((ServiceClient) this.second).context().getPackageName());
          }
          ((ServiceClient) this.second).recordServiceCall();
        } catch (RemoteException e) {
          ((ServiceClient) this.second).log().error.logWithValue("Failed to send current screen to the service", e);
        }
        break;
    }
  }
}
