// Stand-in: compile-only type of ExoPlayer's internals that ads/SectionReader.java uses.
package ads;

public interface SectionPayloadReader {
    void consume(ByteBuffer2 data);

    void init(Clock timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator);
}
