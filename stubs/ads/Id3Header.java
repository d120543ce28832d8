// Stand-in: compile-only type of ExoPlayer's internals that ads/ResponseAdapter.java uses.
package ads;

public class Id3Header {
    public final int majorVersion;
    public final boolean unsynchronized;
    public final int framesSize;

    public Id3Header(int majorVersion, boolean unsynchronized, int framesSize) {
        this.majorVersion = majorVersion;
        this.unsynchronized = unsynchronized;
        this.framesSize = framesSize;
    }
}
