// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public interface AudioEventListener {
    void onAudioEnabled(DecoderStats stats);

    void onAudioDisabled(DecoderStats stats);

    void onAudioInputFormatChanged(TrackFormat format, DecoderInfo decoderInfo);

    void onAudioPositionAdvancing(long time);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedMs);

    void onAudioDecoderReleased(String decoderName);

    void onAudioSinkError(Exception exception);

    void onAudioCodecError(Exception exception);

    void onSkipSilenceEnabledChanged(boolean enabled);
}
