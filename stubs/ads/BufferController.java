// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class BufferController {
    public long minBufferUs;
    public long maxBufferUs;
    public long playbackBufferUs;

    public BufferController(int mode) {
    }

    public void setTargetBytes(int bytes) {
    }
}
