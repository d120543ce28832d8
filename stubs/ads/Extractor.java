// Stand-in: compile-only type of ExoPlayer's internals (a timestamp seeker) that app/db/support/Bridge.java uses.
package ads;

public interface Extractor {
    SeekResult findSeekPoint(Reader reader, long targetTimestamp);

    void prepare();
}
