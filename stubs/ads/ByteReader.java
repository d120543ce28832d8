// Stand-in for ExoPlayer's PsBinarySearchSeeker start-code reader
package ads;

public final class ByteReader {
    public static int peekInt(byte[] data, int position) {
        return (data[position] & 255) << 24 | (data[position + 1] & 255) << 16 | (data[position + 2] & 255) << 8 | (data[position + 3] & 255);
    }
}
