/*
 * Reads a raw audio stream split into frames that start with sync words. probe decides whether the
 * input looks like such a stream, and init declares the tracks once. Each read call pushes up to
 * 2048 bytes into the shared AdtsReader. The unseekable seek map goes out once, on the first read.
 * The first read after construction or a seek gives the reader its start time, and seek itself
 * resets state without moving the input.
 */
package ads;

public final class AdtsExtractor implements Extractor2 {
  public ExtractorOutput extractorOutput;
  public long pendingPosition;
  public final AdtsReader reader;
  public final ByteBuffer2 packetBuffer;
  /**
   * Scan start found after any leading tags; it is -1 until probe first reaches the scan, and the
   * first value found is kept.
   */
  public long firstSyncPosition;
  public final ByteBuffer2 headerBuffer;
  public final BitReader headerBits;
  public boolean seekMapSent;
  public boolean timestampSet;

  public AdtsExtractor() {
    this.firstSyncPosition = -1L;
    this.reader = new AdtsReader(true, null);
    this.packetBuffer = new ByteBuffer2(2048);
    this.headerBuffer = new ByteBuffer2(10);
    this.headerBits = new BitReader(this.headerBuffer.data, headerBuffer.data.length);
  }

  /**
   * Skips leading tags, then scans forward up to 8192 bytes from their end. It needs four sync
   * words whose frame lengths chain exactly from one to the next, and any mismatch restarts the
   * count one byte later.
   */
  @Override
  public final boolean probe(Reader reader)  {
    ByteBuffer2 byteBuffer = this.headerBuffer;
    int offset = 0;
    while (true) {
      StreamReader extractorInput = (StreamReader)reader;
      extractorInput.peekFully(byteBuffer.data, 0, 10, false);
      byteBuffer.setPosition(0);
      // If the first three bytes do not match the tag marker, tags are over, so peeking restarts
      // from offset.
      if (byteBuffer.readUnsignedInt24() != 4801587) { //4801587 = 0x494433
        extractorInput.peekPosition = 0;
        extractorInput.advancePeekPosition(offset, false);
        if (firstSyncPosition == -1L) {
          firstSyncPosition = offset;
        }
        int validFrames = 0;
        int totalFrameSize = 0;
        int position = offset;
        while (true) {
          extractorInput.peekFully(byteBuffer.data, 0, 2, false);
          byteBuffer.setPosition(0);
          // ADTS sync word
          if ((byteBuffer.readUnsignedShort() & 0xfff6) != 65520) {
            // No sync word here, so the next byte is tried with the frame count cleared, until
            // 8192 bytes past offset have been tried.
            extractorInput.peekPosition = 0;
            position++;
            if (position - offset < 8192) {
              extractorInput.advancePeekPosition(position, false);
              validFrames = 0;
              totalFrameSize = 0;
              continue;
            }
            return false;
          }
          // The check runs before this frame's size is added, so it sums the three earlier frames;
          // for example, three 100-byte frames give 300 > 188 at the fourth sync word.
          if (++validFrames >= 4 && totalFrameSize > 188) {
            return true;
          }
          // Two bytes are already peeked, so these four are frame bytes 2 to 5, and bit 14 of this
          // buffer is bit 30 of the frame, where the 13-bit frame length starts.
          extractorInput.peekFully(byteBuffer.data, 0, 4, false);
          headerBits.setPosition(14);
          int frameSize = headerBits.readBits(13);
          // A length of 6 or less cannot even cover the bytes already peeked, so the input is
          // rejected.
          if (frameSize <= 6) {
            return false;
          }
          // Skips the rest of the frame so the next peek lands where the following sync word must
          // be.
          extractorInput.advancePeekPosition(frameSize - 6, false);
          totalFrameSize += frameSize;
        }
      } else {
        // A matching marker starts a 10-byte tag header with its size as a synch-safe integer at
        // byte 6. offset moves past header and body, and the peek skips only the body because the
        // header is already peeked.
        byteBuffer.skipBytes(3);
        int tagLength = byteBuffer.readSynchSafeInt();
        offset += tagLength + 10;
        extractorInput.advancePeekPosition(tagLength, false);
      }
    }
  }

  @Override
  public final void init(ExtractorOutput output) {
    this.extractorOutput = output;
    reader.createTracks(output, new TrackIdGenerator(Integer.MIN_VALUE, 0, 1));
    extractorOutput.endTracks();
  }

  @Override
  public final int read(Reader reader, PositionHolder extractorOutput) throws MediaParseException {
    // init must have run before read.
    StateChecks.checkNotNull(this.extractorOutput);

    int bytesRead = reader.read(packetBuffer.data, 0, 2048);
    if (!this.seekMapSent) {
      // This is sent before the end-of-input check, so even an empty stream gets a seek map.
      this.extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L, 0L));
      this.seekMapSent = true;
    }

    if (bytesRead == -1) {
      return -1;
    }
    packetBuffer.setPosition(0);
    packetBuffer.setLimit(bytesRead);

    if (!this.timestampSet) {
      // pendingPosition is the position last passed to seek, or 0 before any seek.
      this.reader.sampleTimeUs = this.pendingPosition;
      this.timestampSet = true;
    }

    // Each chunk read returns 0; -1 is returned only when the read above reports -1.
    this.reader.consume(packetBuffer);
    return 0;
  }

  @Override
  public final void seek(long sizeBytes, long position) {
    this.timestampSet = false;
    this.reader.seek();
    this.pendingPosition = position;
  }
}
