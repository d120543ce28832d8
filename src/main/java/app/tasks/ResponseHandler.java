/*
 * Serves as a future and error callback whose behaviour depends on kind, and for kind 3 as a
 * builder of two provider lists. Kind 1 turns a generated signal result into a query info
 * callback, caching the request JSON by request id when enabled. Other kinds reaching onSuccess
 * treat the input as a phone verification response and either report a failure with a credential
 * or complete sign-in. The IBinder constructor wraps a service binder in whichever messenger type
 * its interface descriptor names.
 */
package app.tasks;

import android.content.Context;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.common.api.Status;

import ads.AdsConfig;
import ads.AdsFutureCallback;
import ads.AdsUtils;
import ads.BackgroundJob;
import ads.Flag;
import ads.Flags;
import ads.ProviderSetFactory;
import ads.QueryInfoCallback;
import ads.ValueProvider;

import adsinternal.AdsServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.auth.service.AuthToken;
import app.auth.service.CallbackHolder;
import app.auth.service.ErrorCallback;
import app.auth.service.PhoneVerificationResponse;

import authflow.SignInFlow;
import client.ObjectPair;
import credentials.PhoneCredential;
import messaging.CompatMessenger;
import signals.RequestCache;
import signals.SignalGenerator;
import signals.SignalResult;

import org.json.JSONException;
import org.json.JSONObject;

/** Callback and list holder whose behaviour is chosen by {@link #kind}. */
public final class ResponseHandler implements AdsFutureCallback, ErrorCallback {
  /** Selects which behaviour this instance has. */
  public final int kind;
  /**
   * Holds an error or query callback, a context, an executor, a messenger or the first list,
   * depending on the constructor.
   */
  public final Object target;
  /**
   * Holds the signal generator, an object pair, a delegate, a job, a compat messenger or the
   * second list, as each branch casts it.
   */
  public final Object payload;

  public ResponseHandler(int firstCapacity, int secondCapacity) {
    this.kind = 3;
    // A capacity of 0 stores the shared empty list, which rejects add, so items can only be added
    // when the capacity is nonzero.
    this.target = firstCapacity == 0 ? Collections.emptyList() : new ArrayList(firstCapacity);
    this.payload = secondCapacity == 0 ? Collections.emptyList() : new ArrayList(secondCapacity);
  }

  public ResponseHandler(Object target, Object payload, int kind) {
    this.kind=kind;
    // The first argument is stored in payload and the second in target, opposite to the parameter
    // names.
    this.payload=target;
    this.target=payload;
  }

  public ResponseHandler(Context context, PurchasesUpdatedListener listener) {
    this.kind=0;
    this.target =context;
    // The delegate keeps a reference to this handler and the purchases listener.
    this.payload=new ClientDelegate(this,listener);
  }

  public ResponseHandler(Executor executor, BackgroundJob listener) {
    this.kind=2;
    this.target=executor;
    this.payload=listener;
  }

  /** Wraps the binder of a messenger based service; throws for an unknown interface. */
  public ResponseHandler(IBinder binder) throws RemoteException {
    this.kind=5;
    // The descriptor decides which field holds a messenger; the other field is left null.
    String descriptor = binder.getInterfaceDescriptor();
    if ("android.os.IMessenger".equals(descriptor)) {
      this.target = new Messenger(binder);
      this.payload = null;
    } else if ("com.google.android.gms.iid.IMessengerCompat".equals(descriptor)) {
      this.payload = new CompatMessenger(binder);
      this.target =null;
    } else {
      String descriptorText = String.valueOf(descriptor);
      Log.w("MessengerIpcClient", descriptorText.length() != 0 ? "Invalid interface descriptor: ".concat(descriptorText) : new String("Invalid interface descriptor: "));
      RemoteException remoteException = new RemoteException();
      // Any other descriptor is logged and the constructor fails with RemoteException.
      throw remoteException;
    }
  }

  @Override
  public void onError(String message) {
    // Forwards to target, so this needs a handler whose target is an ErrorCallback.
    ErrorCallback callback=(ErrorCallback) this.target;
    callback.onError(message);
  }

  @Override
  public void onFailure(Throwable th) {
    String message = th.getMessage();
    // onFailure ignores kind: the throwable is reported, an sgf event records its message, and the
    // message is passed on with an Internal error prefix.
    AdsServices.instance.exceptionReporter.report(th, "SignalGeneratorImpl.generateSignals");
    SignalGenerator.recordEvent((SignalGenerator) this.payload, "sgf", "sgf_reason", message);
    try {
      QueryInfoCallback callback = (QueryInfoCallback) this.target;
      String messageText = String.valueOf(message);
      callback.onFailure(messageText.length() != 0 ?"Internal error. ".concat(messageText):new String("Internal error. "));
    } catch (RemoteException e) {
      // A RemoteException from the callback is logged and not rethrown.
      AdsUtils.logError("", e);
    }
  }

  @Override
  public void onSuccess(Object input) {
    switch (this.kind) {
      case 1:
        SignalResult result = (SignalResult) input;
        Flag<Boolean> flag = Flags.queryInfoEnabled;
        // With query info disabled, the result is dropped and the callback gets a failure.
        if (!AdsConfig.instance.flags.get(flag).booleanValue()) {
          try {
           QueryInfoCallback callback = (QueryInfoCallback) this.target;
           callback.onFailure("QueryInfo generation has been disabled.");
          } catch (RemoteException e) {
            String errorText = String.valueOf(e);
            // The builder is presized for the 39-character message plus the exception text.
            AdsUtils.logError(new StringBuilder(errorText.length() + 39).append("QueryInfo generation has been disabled.").append(errorText).toString());
          }
        } else {
          try {
            QueryInfoCallback callback = (QueryInfoCallback) this.target;
            if (result == null) {
              // A null result counts as success with no data and is recorded with request id -1.
              callback.onSuccess(null, null, null);
              SignalGenerator.recordEvent((SignalGenerator) this.payload, "sgs", "rid", "-1");
            } else {
              JSONObject request = null;
              try {
                request = new JSONObject(result.requestJson);
              } catch (JSONException e) {
                AdsUtils.logWarning("Failed to create JSON object from the request string.");
                QueryInfoCallback failureCallback = (QueryInfoCallback) this.target;
                String errorText = String.valueOf(e);
                // 33 is the length of the prefix, so the builder does not need to grow.
                failureCallback.onFailure(new StringBuilder(errorText.length() + 33).append("Internal error for request JSON: ").append(errorText).toString());
                SignalGenerator.recordEvent((SignalGenerator) this.payload, "sgf", "sgf_reason", "request_invalid");
                return;
              }
              // A missing request_id yields an empty string and fails the request with
              // rid_missing.
              String requestId = request.optString("request_id", "");
              if (TextUtils.isEmpty(requestId)) {
                AdsUtils.logWarning("The request ID is empty in request JSON.");
                ((QueryInfoCallback) this.target).onFailure("Internal error: request ID is empty in request JSON.");
                SignalGenerator.recordEvent((SignalGenerator) this.payload, "sgf", "sgf_reason", "rid_missing");
              } else {
                flag = Flags.cacheRequests;
                // Caching, when enabled, happens before the callback is told of success, and the
                // success event then records the request id.
                if (AdsConfig.instance.flags.get(flag).booleanValue()) {
                  RequestCache cache = ((SignalGenerator) this.payload).requestCache;
                  String requestJson = result.requestJson;
                  synchronized (cache) {
                    Objects.requireNonNull(AdsServices.instance.clock);
                    // Entries map a request id to a pair of the current time and the request JSON;
                    // prune runs under the same lock after each insert.
                    cache.entries.put(requestId, new Pair(Long.valueOf(System.currentTimeMillis()), requestJson));
                    cache.prune();
                  }
                }
                ((QueryInfoCallback) this.target).onSuccess(result.query, result.requestJson, result.extras);
                SignalGenerator.recordEvent((SignalGenerator) this.payload, "sgs", "rid", requestId);
              }
            }
          } catch (RemoteException e) {
            AdsUtils.logError("", e);
          }
        }
        break;
      default:
        PhoneVerificationResponse response = (PhoneVerificationResponse) input;
        // A non-empty temporary proof means no sign-in; the callback gets status 17025 and a
        // credential with the phone number and proof.
        if (!TextUtils.isEmpty(response.temporaryProof)) {
          Status status = new Status(17025, null);
          CallbackHolder holder = (CallbackHolder) ((ObjectPair) this.payload).first;
          PhoneCredential credential = new PhoneCredential(null, null, false, response.phoneNumber, true, response.temporaryProof, null);
          Objects.requireNonNull(holder);
          try {
            // A RemoteException while reporting is logged through the holder's logger.
            holder.callback.onVerificationFailed(status, credential);
            break;
          } catch (RemoteException e) {
            holder.logger.error("RemoteException when sending failure result.", e);
            break;
          }
        } else {
          // Otherwise the tokens form a Bearer AuthToken, and sign-in completes with provider name
          // phone and target as the error callback.
          AuthToken token = new AuthToken(response.refreshToken, response.accessToken, Long.valueOf(response.expiresIn), "Bearer");
          SignInFlow.completeSignIn((SignInFlow) ((ObjectPair) this.payload).second, token, "phone", response.newUser, (CallbackHolder) ((ObjectPair) this.payload).first, (ErrorCallback) this.target);
          break;
        }
    }
  }

  /**
   * Appends to the first list and returns this for chaining; only valid on a kind 3 handler.
   */
  public final ResponseHandler addFirstItem(ValueProvider listener) {
    ResponseHandler handler = this;
    ((List) handler.target).add(listener);
    return handler;
  }

  /**
   * Same as addFirstItem, for the second list.
   */
  public final ResponseHandler addSecondItem(ValueProvider listener) {
    ResponseHandler handler = this;
    ((List) handler.payload).add(listener);
    return handler;
  }

  public final ProviderSetFactory build() {
    ResponseHandler handler = this;
    // Passes both lists to the factory, in order.
    return new ProviderSetFactory((List) handler.target, (List) handler.payload);
  }
}
