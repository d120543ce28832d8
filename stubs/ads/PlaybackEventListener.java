// Stand-in: compile-only type of ExoPlayer's internals that ads/ConsumerAdapter.java uses.
package ads;

public interface PlaybackEventListener {
}
