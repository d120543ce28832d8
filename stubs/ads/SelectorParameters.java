// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class SelectorParameters {
    public static final SelectorParameters DEFAULT = new SelectorParameters();
}
