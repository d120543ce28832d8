// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class TrackSelectorImpl {
    public final java.util.concurrent.atomic.AtomicReference<SelectorParameters> parameters = new java.util.concurrent.atomic.AtomicReference<>();

    public TrackSelectorImpl(SelectorParameters parameters, SelectionFactory factory) {
        this.parameters.set(parameters);
    }

    /**
     * Leaves parameters null in this stub; ExoPlayer's DefaultTrackSelector starts from default
     * parameters for the context.
     */
    public TrackSelectorImpl(android.content.Context context) {
    }

    public void setParameters(SelectorParameters parameters) {
        this.parameters.set(parameters);
    }
}
