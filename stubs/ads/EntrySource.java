// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class EntrySource {
    public EntrySource(android.net.Uri uri, java.util.List streamKeys, java.util.List subtitles) {
    }
}
