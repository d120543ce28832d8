// Stand-in for ExoPlayer's PsDurationReader SCR timestamp reader
package ads;

public final class Timestamps {
    /**
     * Always gives the unset time in this stub; ExoPlayer reads the SCR value from the buffer.
     */
    public static long readTimestamp(ByteBuffer2 buffer) {
        return -9223372036854775807L;
    }
}
