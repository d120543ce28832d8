/*
 * Runs a single-target callback chosen by kind: reporting an empty SKU result, releasing an
 * overlay view, failing an ad load, signalling video completion, or, for any other kind, finishing
 * ads initialization. The default path reports the init event under the event log's lock and then
 * notifies the initialization listener.
 */
package app.tasks;

import android.os.RemoteException;

import com.android.billingclient.api.SkuDetailsResponseListener;

import ads.AdLoadNotifier;
import ads.AdsConfig;
import ads.AdsUtils;
import ads.Flags;
import ads.InitEventLog;
import ads.InitializationTracker;
import ads.VideoEventHandler;
import ads.VideoListener;
import ads.VideoView;

import adsinternal.AdsServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import overlay.OverlaySession;

import session.AdsInitializationStatus;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(Object target,int kind) {
        this.target =target;
        this.kind =kind;
    }
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SkuDetailsResponseListener) this.target).onSkuDetailsResponse(SharedDefaults.DEFAULT_RESULT, null);
                return;
            case 1:
                OverlaySession session = (OverlaySession) this.target;
                if (session == null) {
                    // A null session throws NullPointerException before the view tracker is
                    // touched.
                    throw null;
                }
                AdsServices.instance.viewTracker.release(session.view);
                return;
            case 2:
                AdLoadNotifier notifier = (AdLoadNotifier) this.target;
                if (notifier.listener != null) {
                    try {
                        // Reports failure code 1; a missing listener skips the call, and a
                        // RemoteException is only logged.
                        notifier.listener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdsUtils.logWarningWithThrowable("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                VideoListener listener = ((VideoView) this.target).listener;
                if (listener != null) {
                    ((VideoEventHandler) listener).onCompleted();
                    return;
                }
                return;
            default:
                InitializationTracker tracker = (InitializationTracker) this.target;
                InitEventLog eventLog = tracker.eventLog;
                synchronized (eventLog) {
                    // The report goes out once: both flags must allow it and reported must still
                    // be false.
                    if (AdsConfig.instance.flags.get(Flags.initReportEnabled).booleanValue() && !AdsConfig.instance.flags.get(Flags.initReportSuppressed).booleanValue() && !eventLog.reported) {
                        Map params = eventLog.baseParams();
                        ((HashMap) params).put("action", "init_finished");
                        eventLog.pendingEvents.add(params);
                        // Every queued event is sent, including ones added before init_finished;
                        // the queue is not emptied here.
                        for (Map event : (ArrayList<Map>) eventLog.pendingEvents) {
                            eventLog.sink.send(event);
                        }
                        eventLog.reported = true;
                    }
                }
                // The listener is told and initialized is set outside the lock, even when no
                // report was sent.
                tracker.listener.onInitialized(AdsInitializationStatus.DEFAULT);
                tracker.initialized = true;
                return;
        }
    }
}
