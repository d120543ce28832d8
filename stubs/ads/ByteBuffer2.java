// Stand-in: compile-only type of ExoPlayer's internals that ads/AdtsExtractor.java, ads/SectionReader.java, ads/ResponseAdapter.java, ads/AdsUtils.java and app/db/support/Bridge.java use.
package ads;

public class ByteBuffer2 {
    public byte[] data;
    public int position;
    public int limit;

    public ByteBuffer2() {
        this.data = new byte[0];
    }

    public ByteBuffer2(int size) {
        this.data = new byte[size];
        this.limit = size;
    }

    public ByteBuffer2(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void reset(int size) {
        this.data = data.length < size ? new byte[size] : data;
        this.position = 0;
        this.limit = size;
    }

    public void ensureCapacity(int size) {
        if (data.length < size) {
            data = java.util.Arrays.copyOf(data, size);
        }
    }

    /**
     * No bounds check here, unlike ExoPlayer's ParsableByteArray, which throws
     * IllegalArgumentException for a position outside 0..limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Unchecked here; ParsableByteArray rejects a limit outside 0..data.length.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void skip(int count) {
        position += count;
    }

    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedShort() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public long readUnsignedInt() {
        return ((long) readUnsignedShort() << 16) | readUnsignedShort();
    }

    public long readUtf8EncodedLong() {
        int first = readUnsignedByte();
        if ((first & 0x80) == 0) {
            return first;
        }
        int extra = 0;
        while (extra < 7 && (first & (0x40 >> extra)) != 0) {
            extra++;
        }
        if (extra == 0 || extra > 6) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        long value = first & (0x3F >> extra);
        for (int i = 0; i < extra; i++) {
            int next = readUnsignedByte();
            if ((next & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = (value << 6) | (next & 0x3F);
        }
        return value;
    }

    public int readSynchSafeInt() {
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }

    public int readSynchsafeInt() {
        return readSynchSafeInt();
    }

    public int readByte() {
        return data[position++];
    }

    public short readShort() {
        int value = (data[position] & 255) << 8 | (data[position + 1] & 255);
        position += 2;
        return (short) value;
    }

    public void write(byte[] bytes, int length) {
        data = bytes;
        limit = length;
        position = 0;
    }
}
