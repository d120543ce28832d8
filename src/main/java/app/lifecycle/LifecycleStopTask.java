/*
 * Runnable that replays lifecycle steps on a LifecycleCallback according to the stage stored in a
 * LifecycleState. The stage and saved Bundle are read when the task runs, not at construction, so
 * the task follows the stage current at execution. The steps below stage 4 only look up a nested
 * Bundle under a fixed key and require the callback to be non-null; onStop() is reached only when
 * the stage is 4 or more.
 */
package app.lifecycle;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.Objects;

public final class LifecycleStopTask implements Runnable {
    public final LifecycleState state;
    public final LifecycleCallback callback;
    public final String key;

    public LifecycleStopTask(LifecycleState state, LifecycleCallback callback) {
        this.state = state;
        this.callback = callback;
        // Fixed key for the nested Bundle lookup in run().
        this.key = "TaskOnStopCallback";
    }

    @Override
    public final void run() {
        // Replays the callback steps up to the recorded lifecycle stage
        LifecycleState state = this.state;
        // Stages are cumulative; only stage 4 or above calls onStop(), others just require a non-null
        // callback.
        if (state.stage > 0) {
            LifecycleCallback callback = this.callback;
            Bundle bundle = state.savedState;
            if (bundle != null) {
                bundle.getBundle(this.key);
            }
            // With any stage above 0, a null callback throws NullPointerException here, before
            // onStop() could be reached.
            Objects.requireNonNull(callback);
        }
        if (this.state.stage >= 2) {
            Objects.requireNonNull(this.callback);
        }
        if (this.state.stage >= 3) {
            Objects.requireNonNull(this.callback);
        }
        // For example, stage 3 runs three non-null checks without calling onStop(), while stage 5
        // calls onStop() and then checks once more.
        if (this.state.stage >= 4) {
            this.callback.onStop();
        }
        if (this.state.stage >= 5) {
            Objects.requireNonNull(this.callback);
        }
    }
}
