// Stand-in: compile-only type of ExoPlayer's internals that ads/SectionReader.java and app/db/support/Bridge.java use.
package ads;

public class Clock {
    public long toTimeUs(long timestamp) {
        return timestamp;
    }
}
