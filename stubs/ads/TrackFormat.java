// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class TrackFormat {
    public String containerMime;
    public String sampleMime;
    public String codecs;
    public float frameRate;
    public int bitrate;
    public int width;
    public int height;
}
