// Stand-in: compile-only type of ExoPlayer's internals that ads/AdtsExtractor.java uses.
package ads;

public class AdtsReader {
    public long sampleTimeUs;

    public AdtsReader(boolean exposeId3, String language) {
    }

    public void createTracks(ExtractorOutput output, TrackIdGenerator idGenerator) {
    }

    public void consume(ByteBuffer2 data) {
    }

    public void seek() {
    }
}
