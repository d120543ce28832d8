// Stand-in: compile-only type of ExoPlayer's internals that ads/ResponseAdapter.java uses.
package ads;

public abstract class BufferedMediaInput implements MediaInput {
    public abstract boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    public abstract boolean advancePeek(int length, boolean allowEndOfInput);
}
