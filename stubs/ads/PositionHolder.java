// Stand-in: compile-only type of ExoPlayer's internals that ads/AdtsExtractor.java uses.
package ads;

public class PositionHolder {
    public long position;
}
