// Stand-in: compile-only type of ExoPlayer's internals that ads/SectionReader.java uses.
package ads;

public interface PayloadReader {
    void consume(ByteBuffer2 data, int flags);

    void init(Clock timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator);

    void seek();
}
