// Stand-in: compile-only type of ExoPlayer's internals that ads/AdtsExtractor.java and ads/CryptoUtils.kt use.
package ads;

public interface Extractor2 {
    boolean probe(Reader reader);

    void init(ExtractorOutput output);

    int read(Reader reader, PositionHolder position) throws MediaParseException;

    void seek(long position, long timeUs);
}
