/*
 * Runnable whose work is chosen by an integer mode, with three untyped Object fields cast
 * differently in each branch. Mode 0 replays lifecycle steps on a callback as LifecycleStopTask
 * does, but takes the Bundle key from extra. Mode 1 sets the buffered offline pings of one query
 * id to event_state 1 and then flushes them through a PingSender. Any other mode passes a
 * measurement event to an EventService's processor, renaming campaign events that came from a
 * referrer source. The three-argument constructor fixes mode 1; with the four-argument one the
 * caller picks the mode and must supply objects that match that branch's casts.
 */
package app.lifecycle;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import ads.OfflinePings;
import ads.PingSender;

import java.util.Objects;

import measurement.AppInfo;
import measurement.EventParams;
import measurement.EventRecord;
import measurement.EventService;

public final class ModeTask implements Runnable {
    /**
     * Selects the branch in run(): 0, 1, or any other value for the event path.
     */
    public final int mode;
    public final Object target;
    public final Object extra;
    public final Object data;

    @Override
    public final void run() {
        boolean filtered = false;
        switch (this.mode) {
            case 0:
                // Replays the callback steps up to the recorded lifecycle stage
                LifecycleState state = (LifecycleState) this.data;
                // Each stage check is cumulative: stage 4 or higher calls onStop() on the callback,
                // lower stages only check it is non-null.
                if (state.stage > 0) {
                    LifecycleCallback callback = (LifecycleCallback) this.target;
                    Bundle saved = state.savedState;
                    if (saved != null) {
                        saved.getBundle((String) this.extra);
                    }
                    Objects.requireNonNull(callback);
                }
                if (((LifecycleState) this.data).stage >= 2) {
                    Objects.requireNonNull((LifecycleCallback) this.target);
                }
                if (((LifecycleState) this.data).stage >= 3) {
                    Objects.requireNonNull((LifecycleCallback) this.target);
                }
                if (((LifecycleState) this.data).stage >= 4) {
                    ((LifecycleCallback) this.target).onStop();
                }
                if (((LifecycleState) this.data).stage >= 5) {
                    Objects.requireNonNull((LifecycleCallback) this.target);
                }
                return;
            case 1:
                // In mode 1, target is the database, extra the query id and data the sender.
                SQLiteDatabase db = (SQLiteDatabase) this.target;
                String queryId = (String) this.extra;
                PingSender sender = (PingSender) this.data;
                int pingState = OfflinePings.state;
                ContentValues values = new ContentValues();
                values.put("event_state", Integer.valueOf(1));
                // Rows whose gws_query_id equals the given id get event_state 1, and this update
                // is made before the flush.
                db.update("offline_buffered_pings", values, "gws_query_id = ?", new String[]{queryId});
                OfflinePings.flush(db, sender);
                return;
            default:
                EventService service = (EventService) this.data;
                EventRecord event = (EventRecord) this.target;
                Objects.requireNonNull(service);
                // A _cmp event whose _cis parameter is "referrer broadcast" or "referrer API" is
                // logged and reissued as _cmpx with the same params, origin and timestamp; missing
                // or empty params leave it unchanged.
                if ("_cmp".equals(event.name)) {
                    EventParams params = event.params;
                    if (params != null && params.entries.size() != 0) {
                        String source = event.params.getString("_cis");
                        if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                            filtered = true;
                        }
                    }
                }
                if (filtered) {
                    service.processor.logger().verbose.log("Event has been filtered ", event.toString());
                    event = new EventRecord("_cmpx", event.params, event.origin, event.timestamp);
                }
                ((EventService) this.data).processor.prepare();
                ((EventService) this.data).processor.processEvent(event, (AppInfo) this.extra);
                return;
        }
    }

    /**
     * Any object that does not match the cast of the chosen mode's branch makes run() throw
     * ClassCastException.
     */
    public ModeTask(Object data, Object target, Object extra, int mode) {
        this.mode = mode;
        this.data = data;
        this.target = target;
        this.extra = extra;
    }

    public ModeTask(SQLiteDatabase target, String extra, PingSender data) {
        this.mode = 1;
        this.target = target;
        this.extra = extra;
        this.data = data;
    }
}
