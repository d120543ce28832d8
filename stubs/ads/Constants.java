// Stand-in: compile-only type of ExoPlayer's internals that ads/SectionReader.java and app/db/support/Bridge.java use.
package ads;

public class Constants {
    public static final byte[] BYTE_ARRAY = new byte[0];
    public static final int[] crc32Table = new int[256];
}
