// Stand-in: compile-only type of ExoPlayer's internals (a timestamp seeker) that ads/CryptoUtils.kt and app/db/support/Bridge.java use.
package ads;

public interface Extractor {
    SeekResult findSeekPoint(Reader reader, long targetTimestamp);

    void prepare();
}
