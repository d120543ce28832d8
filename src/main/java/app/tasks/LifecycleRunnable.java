/*
 * Runs one of several lifecycle callbacks on a single target chosen by kind. The kinds cover empty
 * purchase results, overlay detach, video pause, a pending action, a null check and a guarded
 * cache refresh. Any other kind does the measurement work for the app moving to the background.
 * That path computes engagement time since the last recorded point and logs it with an auto event.
 */
package app.tasks;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;

import app.tournament.ui.PurchasesAcknowledger;

import ads.CacheRefresher;
import ads.PendingAction;
import ads.ReadyMarker;
import ads.TrackerRef;
import ads.VideoEventHandler;
import ads.VideoListener;
import ads.VideoView;

import collect.ArraySeq;
import collect.ImmutableSeq;
import collect.SeqConstants;

import measurement.ActivityTracker;
import measurement.BackgroundTask;
import measurement.EngagementTracker;
import measurement.MeasurementFlags;
import measurement.ScreenTracker;

import overlay.OverlaySession;

public final class LifecycleRunnable implements Runnable {
    /**
     * This is the type of the task
     */
    public final int kind;
    public final Object target;

    public LifecycleRunnable(Object target,int kind) {
        this.target=target;
        this.kind=kind;
    }

    @Override
    public final void run() {
        boolean hasEngagement;
        switch (this.kind) {
            case 0:
                PurchasesAcknowledger acknowledger = (PurchasesAcknowledger) this.target;
                BillingResult result = SharedDefaults.DEFAULT_RESULT;
                ImmutableSeq emptySeq = SeqConstants.EMPTY;
                // Reports the shared default result with an empty purchase sequence.
                acknowledger.onPurchasesReceived(result, ArraySeq.EMPTY);
                return;
            case 1:
                OverlaySession session = (OverlaySession) this.target;
                // The session detaches its own view.
                session.detach(session.view);
                return;
            case 2:
                VideoListener listener = ((VideoView) this.target).listener;
                if (listener != null) {
                    ((VideoEventHandler) listener).onPaused();
                    return;
                }
                return;
            case 3:
                ((PendingAction) this.target).perform();
                return;
            case 4:
                ReadyMarker marker = (ReadyMarker) this.target;
                if (marker == null) {
                    // Kind 4 only checks for null; a null marker throws NullPointerException.
                    throw null;
                }
                return;
            case 5:
                // The running flag lets one refresh proceed at a time; a caller that finds it set
                // returns at once.
                synchronized (((CacheRefresher) this.target).lock) {
                    if (((CacheRefresher) this.target).running) {
                        return;
                    }
                    ((CacheRefresher) this.target).running = true;
                }
                try {
                    // The refresh runs outside the lock so other callers are not held while it
                    // works; failures go to the reporter with code 2023 and value -1.
                    CacheRefresher.refresh((CacheRefresher) this.target);
                } catch (Exception e) {
                    ((CacheRefresher) this.target).reporter.report(2023, -1L, e);
                }
                // Clears the flag so a later run can refresh again.
                synchronized (((CacheRefresher) this.target).lock) {
                    ((CacheRefresher) this.target).running = false;
                }
                return;
            default:
                BackgroundTask task = (BackgroundTask) this.target;
                TrackerRef ref = task.tracker;
                long wallTime = task.wallTime;
                long elapsedTime = task.elapsedTime;
                ((ActivityTracker) ref.owner).checkOnWorkerThread();
                ((ActivityTracker) ref.owner).log().verbose.log("Application going to the background");
                // When the flag is on, the backgrounded preference is set before any event is
                // logged.
                if (((ActivityTracker) ref.owner).config().flagEnabled(null, MeasurementFlags.backgroundFlag)) {
                    ((ActivityTracker) ref.owner).prefs().backgrounded.set(true);
                }
                // This bundle is sent with the _ab event at the end; it stays empty when running
                // service side or when the engagement flag is off.
                Bundle bundle = new Bundle();
                // Engagement is measured only when not running service side, and the engagement
                // timer is cancelled first.
                if (!((ActivityTracker) ref.owner).config().isServiceSide()) {
                    ((ActivityTracker) ref.owner).engagement.timer.cancel();
                    if (((ActivityTracker) ref.owner).config().flagEnabled(null, MeasurementFlags.engagementFlag)) {
                        EngagementTracker engagement = ((ActivityTracker) ref.owner).engagement;
                        // Engagement time is the elapsed time since the last mark: with a mark of
                        // 1000 and an elapsed time of 4500, _et is 3500 and the mark moves to
                        // 4500.
                        long engagementTime = elapsedTime - engagement.lastTime;
                        engagement.lastTime = elapsedTime;
                        bundle.putLong("_et", engagementTime);
                        ScreenTracker.putScreenInfo(((ActivityTracker) ref.owner).screens().getCurrentScreen(true), bundle, true);
                        hasEngagement = true;
                    } else {
                        hasEngagement = false;
                    }
                    ((ActivityTracker) ref.owner).recordEngagement(false, hasEngagement, elapsedTime);
                }
                ((ActivityTracker) ref.owner).events().logEvent("auto", "_ab", wallTime, bundle);
        }
    }
}
