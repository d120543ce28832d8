// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class VideoRenderer extends MediaRenderer {
    public VideoRenderer(android.content.Context context, android.os.Handler handler, VideoEventListener listener) {
    }
}
