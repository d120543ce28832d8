// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSeeker
package ads;

public interface Extractor {
    SeekResult findSeekPoint(Reader reader, long targetTimestamp);

    void prepare();
}
