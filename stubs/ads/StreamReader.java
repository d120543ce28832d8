// Stand-in: compile-only type of ExoPlayer's internals that ads/AdtsExtractor.java and app/db/support/Bridge.java use.
package ads;

public abstract class StreamReader implements Reader {
    public int peekPosition;

    public abstract boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    public abstract boolean advancePeekPosition(int length, boolean allowEndOfInput);

    public abstract boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
