// Stand-in: compile-only type of ExoPlayer's internals that ads/AdsUtils.java uses.
package ads;

public class SampleNumberHolder {
    public long sampleNumber;
}
