// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSearchResult
package ads;

public final class SeekResult {
    public static final SeekResult NONE = new SeekResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestamp;
    public final long offset;

    private SeekResult(int type, long timestamp, long offset) {
        this.type = type;
        this.timestamp = timestamp;
        this.offset = offset;
    }

    public static SeekResult previousOf(long timestamp, long offset) {
        return new SeekResult(-1, timestamp, offset);
    }

    public static SeekResult nextOf(long offset) {
        return new SeekResult(-2, -9223372036854775807L, offset);
    }

    public static SeekResult found(long timestamp, long offset) {
        return new SeekResult(0, timestamp, offset);
    }
}
