// Stand-in: compile-only type of ExoPlayer's internals that ads/CryptoUtils.kt uses.
package ads;

public class ChunkExtractor implements Extractor {
    public SeekResult findSeekPoint(Reader reader, long targetTimestamp) { return null; }

    public void prepare() {}
}
