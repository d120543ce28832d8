// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public interface PlayerEventListener {
    void onPlaybackParametersChanged(PlaybackSpeed speed);

    void onSeekProcessed();

    void onPlayerStateChanged(boolean playWhenReady, int state);

    void onRepeatModeChanged(int mode);

    void onTracksChanged(TrackGroups groups, TrackSelections selections);

    void onMediaMetadataChanged(EntryMetadata metadata);

    void onRenderingStarted();

    void onLoadingChanged(boolean loading);

    void onStaticMetadataChanged(java.util.List list);

    void onMediaItemTransition(MediaEntry entry, int reason);

    void onPlayerError(PlaybackError error);

    void onEventsFlushed();

    void onPositionDiscontinuity(PlayerPosition oldPosition, PlayerPosition newPosition, int reason);

    void onIsPlayingChanged(boolean playing);

    void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

    void onPlayerIdle();

    void onPlaybackStateChanged(int state);

    void onPlaybackSuppressionReasonChanged(int reason);
}
