// Stand-in: compile-only type of ExoPlayer's internals that ads/CryptoUtils.kt uses.
package ads;

public class ChunkExtractor implements Extractor2 {
    @Override
    public boolean probe(Reader reader) {
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
    }

    @Override
    public int read(Reader reader, PositionHolder position) {
        return -1;
    }

    @Override
    public void seek(long position, long timeUs) {
    }
}
