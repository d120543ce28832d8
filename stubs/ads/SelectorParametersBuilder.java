// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class SelectorParametersBuilder {
    public SelectorParametersBuilder(SelectorParameters initial) {
    }

    /**
     * Ignored in this stub; ExoPlayer's builder records the disabled renderer in the parameters it
     * builds.
     */
    public SelectorParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
        return this;
    }

    public SelectorParameters build() {
        return new SelectorParameters();
    }
}
