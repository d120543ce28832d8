// Stand-in: compile-only type of ExoPlayer's internals that ads/AdsUtils.java uses.
package ads;

public class FlacStreamInfo {
    public int channels;
    public int bitsPerSampleKey;
    public int maxBlockSize;
    public int sampleRate;
    public int sampleRateKey;
}
