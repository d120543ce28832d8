// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class PlayerCore extends PlayerBase {
    public final MediaRenderer[] renderers;
    public final PlaybackInfo playbackInfo = new PlaybackInfo();

    public PlayerCore(MediaRenderer[] renderers, TrackSelectorImpl trackSelector, MediaFactory mediaFactory,
            BufferController loadControl, BandwidthEstimator bandwidthEstimator, Object analytics,
            SeekSettings seekSettings, SpeedControl speedControl, Clocks clock, android.os.Looper looper,
            Object wrappingPlayer, PlayerOptions options) {
        this.renderers = renderers;
    }

    public void addListener(Object listener) {
    }

    public void removeListener(Object listener) {
    }

    public void setMediaSource(MediaSourceBase source) {
    }

    public void prepare() {
    }

    public void release() {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
    }

    public RendererMessage createMessage(MediaRenderer target) {
        return new RendererMessage();
    }

    /**
     * Always 0 here; ExoPlayer reports the real duration, or an unset value when unknown.
     */
    public long getDuration() {
        return 0;
    }

    public long getBufferedPosition() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public void seekTo(int windowIndex, long position) {
    }

    public static class PlaybackInfo {
        public int playbackState;
    }
}
