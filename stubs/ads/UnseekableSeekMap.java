// Stand-in: compile-only type of ExoPlayer's internals that ads/AdtsExtractor.java uses.
package ads;

public class UnseekableSeekMap {
    public UnseekableSeekMap(long durationUs, long startPosition) {
    }
}
