// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public abstract class PlayerBase {
    public abstract int getCurrentWindowIndex();

    public abstract void seekTo(int windowIndex, long position);
}
