// Stand-in: compile-only type of ExoPlayer's internals that ads/AdtsExtractor.java and ads/AdsUtils.java use.
package ads;

public class BitReader {
    private final byte[] data;
    private int bitOffset;

    /**
     * The limit is ignored here; ParsableBitArray keeps it.
     */
    public BitReader(byte[] data, int limit) {
        this.data = data;
    }

    public void setPosition(int bitPosition) {
        this.bitOffset = bitPosition;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitOffset++) {
            value = (value << 1) | ((data[bitOffset >> 3] >> (7 - (bitOffset & 7))) & 1);
        }
        return value;
    }
}
