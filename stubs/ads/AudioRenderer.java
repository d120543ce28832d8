// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class AudioRenderer extends MediaRenderer {
    public AudioRenderer(android.content.Context context, android.os.Handler handler, AudioEventListener listener) {
    }
}
