// Stand-in: compile-only type of ExoPlayer's internals that ads/ResponseAdapter.java uses.
package ads;

public class Id3Frames {
    public static int removeUnsynchronization(ByteBuffer2 data, int length) {
        return length;
    }

    public static boolean validateFrames(ByteBuffer2 data, int majorVersion, int frameHeaderSize, boolean unsignedIntFrameSizeHack) {
        return false;
    }

    public static Id3Frame decodeFrame(int majorVersion, ByteBuffer2 data, boolean unsignedIntFrameSizeHack, int frameHeaderSize, FramePredicate predicate) {
        return null;
    }
}
