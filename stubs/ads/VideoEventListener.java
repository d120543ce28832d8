// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public interface VideoEventListener {
    void onVideoEnabled(DecoderStats stats);

    void onVideoDisabled(DecoderStats stats);

    void onVideoDecoderInitialized(String decoderName, long startMs, long durationMs);

    void onVideoInputFormatChanged(TrackFormat format, DecoderInfo decoderInfo);

    void onVideoDecoderReleased(String decoderName);

    void onDroppedFrames(int count, long elapsedMs);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onVideoSizeChanged(FrameSize size);

    void onVideoCodecError(Exception exception);
}
