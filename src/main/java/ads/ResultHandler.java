/*
 * Shared handler whose three untyped fields hold different objects depending on the constructor,
 * so each method casts them to what its matching constructor stored. The scheduler form chains a
 * callable after a list of async results. The overlay form applies options and completes a pending
 * task when an overlay finishes. The request form exposes settings and keeps an adapter class
 * name. The bridge form forwards token results or turns failures into a status.
 */
package ads;

import bridge.ActivityBridge;
import callbacks.ResultListener;
import callbacks.StatusCallback;
import callbacks.TokenResult;

import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.concurrent.Callable;

import statuses.AuthErrorStatus;

public final class ResultHandler implements CompletionListener, ResultListener {

    public Object source;

    public Object callback;

    public Object listenerHolder;


    public final ScheduledTask chainCallable(Callable callable) {
        // Needs the scheduler constructor: waits on all results in the list, then runs a no-op on
        // the direct executor as the completion and runs the callable on the scheduler's executor.
        FutureCombiner combiner = FutureUtil.whenAll((List) callback);
        AsyncResult completion = combiner.call(NoOpTask.INSTANCE, AdExecutors.direct);
        return new ScheduledTask<>((TaskScheduler)listenerHolder, source, completion, (List) callback, combiner.call(callable, ((TaskScheduler) listenerHolder).executor));
    }

    @Override
    public final void onFinished(boolean success) {
        OverlayTask task = (OverlayTask) source;
        WebViewContainer container = (WebViewContainer) callback;
        SettableTask pending = (SettableTask) listenerHolder;
        // Options are applied only when the task has options and the container has an overlay; the
        // pending task completes either way, whatever success is.
        if (task.params.options != null && container.getAdOverlay() != null) {
            container.getAdOverlay().setOverlayOptions(task.params.options);
        }
        pending.complete();
    }

    public ResultHandler(OverlayTask task, WebViewContainer container, SettableTask pending) {
        this.source = task;
        this.callback = container;
        this.listenerHolder = pending;
    }

    public ResultHandler(TaskScheduler scheduler, Object source, List callback) {
        this.listenerHolder = scheduler;
        this.source = source;
        this.callback = callback;
    }
    
    public ResultHandler(RequestParams requestParams, ListenerConfig listenerConfig, String str) {
        this.source = requestParams;
        this.callback = listenerConfig;
        // A null str falls back to a fixed adapter class name.
        this.listenerHolder = str == null ? "com.google.ads.mediation.admob.AdMobAdapter" : str;
    }

    public final AdSettings getSettings() {
        return ((RequestParams)source).config.settings;
    }

    @Override
    public final void onSuccess(Object obj) {
        TokenResult result = (TokenResult)obj;
        TokenRequest request = new TokenRequest(result.token, 1);
        ActivityBridge activityBridge = (ActivityBridge)listenerHolder;
        ((androidx.activity.result.AuthRpcClient)activityBridge.launcher).J(request, new TokenCallback(this, this, result));
    }

    @Override
    public final void onFailure(String str) {
        // The failure message is mapped to a Status and passed to the callback stored by the
        // bridge constructor.
        Status status = AuthErrorStatus.fromMessage(str);
        StatusCallback statusCallback = (StatusCallback) callback;
        statusCallback.onStatus(status);
    }

    public ResultHandler(ActivityBridge activityBridge, String str, StatusCallback statusCallback) {
        this.listenerHolder = activityBridge;
        this.source = str;
        this.callback = statusCallback;
    }

    public ResultHandler() {

    }


}
