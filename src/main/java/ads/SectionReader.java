/*
 * Reassembles table sections that may span several packet payloads and hands each complete section
 * to the payload reader. Bit 0 of flags marks a payload that holds a section start behind a
 * one-byte pointer. A section's first three bytes give its length, and the rest is buffered until
 * the section is complete. An optional CRC is then checked and the payload without it is passed
 * on. After init, after seek, after a 255 first byte or after a CRC mismatch, data is dropped
 * until the next flagged payload.
 */
package ads;

public final class SectionReader implements PayloadReader {
  public final SectionPayloadReader payloadReader;
  public final ByteBuffer2 sectionBuffer;
  public boolean waitingForSync;
  public boolean hasCrc;
  public int bytesRead;
  public int sectionLength;

  @Override
  public final void consume(ByteBuffer2 data, int flags) {
    int readFlags = flags & 1;
    int readPosition = -1;
    if (readFlags != 0) {
      // The pointer byte counts the bytes after it before the new section starts. The position
      // jumps there only when resyncing; otherwise the bytes before it keep filling the current
      // section.
      int pointerField = data.readUnsignedByte();
      readPosition = data.position + pointerField;
    }
    if (this.waitingForSync) {
      if (readFlags == 0) {
        return;
      }
      this.waitingForSync = false;
      data.setPosition(readPosition);
      // Resets the count so a section cut off before the sync starts over.
      this.bytesRead = 0;
    }

    while (true) {
      int bytesLeft = data.limit - data.position;
      if (bytesLeft <= 0) {
        return;
      }
      int sectionHeaderBytesRead = this.bytesRead;
      int bytesToRead;
      if (sectionHeaderBytesRead < 3) {
        if (sectionHeaderBytesRead == 0) {
          // Peeks at the first section byte by reading it and stepping back one.
          readPosition = data.readUnsignedByte();
          int offset = data.position;
          data.setPosition(offset - 1);
          // A first byte of 255 ends section parsing for this payload.
          if (readPosition == 255) {
            this.waitingForSync = true;
            return;
          }
        }

        // The header may arrive split across payloads, so only the missing part of its three bytes
        // is taken.
        bytesToRead = Math.min(data.limit - data.position, 3 - this.bytesRead);
        data.readBytes(this.sectionBuffer.data, this.bytesRead, bytesToRead);
        this.bytesRead += bytesToRead;
        if (this.bytesRead == 3) {
          this.sectionBuffer.setPosition(0);
          this.sectionBuffer.setLimit(3);
          this.sectionBuffer.skipBytes(1);
          readPosition = this.sectionBuffer.readUnsignedByte();
          int sectionLengthStartBit = this.sectionBuffer.readUnsignedByte();
          // For example, header bytes x, 0xB0, 0x0D give hasCrc true and a length of 13 + 3 = 16
          // bytes including the header.
          this.hasCrc = (readPosition & 128) != 0;
          this.sectionLength = ((readPosition & 15) << 8 | sectionLengthStartBit) + 3;
          int sectionLength = this.sectionLength;
          if (this.sectionBuffer.data.length < sectionLength) {
            int length = this.sectionBuffer.data.length;
            // Grows by doubling from 32, up to 4098, the largest value 12 length bits plus 3 can
            // give; for example, a 100-byte section grows it to max(100, 64) = 100.
            int newSize = Math.min(4098, Math.max(this.sectionLength, length + length));
            // reset may replace the array, so the header is kept and copied into the new one.
            byte[] header = this.sectionBuffer.data;
            this.sectionBuffer.reset(newSize);
            System.arraycopy(header, 0, this.sectionBuffer.data, 0, 3);
          }
        }
      } else {
        bytesToRead = Math.min(bytesLeft, this.sectionLength - this.bytesRead);
        data.readBytes(this.sectionBuffer.data, this.bytesRead, bytesToRead);
        this.bytesRead += bytesToRead;
        int sectionLength = this.sectionLength;
        if (this.bytesRead == sectionLength) {
          int readPayloadSize;
          if (this.hasCrc) {
            // CRC-32 over the whole section including its checksum must come out as zero
            byte[] sectionData = this.sectionBuffer.data;
            int crc = -1;
            for (int i = 0; i < sectionLength; i++) {
              crc = Constants.crc32Table[crc >>> 24 ^ sectionData[i] & 0xff] ^ crc << 8;
            }
            if (crc != 0) {
              this.waitingForSync = true;
              return;
            }
            // The four CRC bytes are left out of the payload handed on.
            readPayloadSize = this.sectionLength - 4;
          } else {
            readPayloadSize = sectionLength;
          }
          this.sectionBuffer.setLimit(readPayloadSize);
          this.sectionBuffer.setPosition(0);
          ByteBuffer2 payloadData = this.sectionBuffer;
          this.payloadReader.consume(payloadData);
          // Clearing the count lets the loop start the next section in the same payload.
          this.bytesRead = 0;
        }
      }
    }
  }

  @Override
  public final void init(Clock timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
    this.payloadReader.init(timestampAdjuster, extractorOutput, idGenerator);
    // A new reader waits for a section start before parsing.
    this.waitingForSync = true;
  }

  @Override
  public final void seek() {
    this.waitingForSync = true;
  }

  public SectionReader(SectionPayloadReader payloadReader) {
    this.payloadReader = payloadReader;
    this.sectionBuffer = new ByteBuffer2(32);
  }
}
