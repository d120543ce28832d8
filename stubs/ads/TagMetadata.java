// Stand-in: compile-only type of ExoPlayer's internals that ads/ResponseAdapter.java uses.
package ads;

public class TagMetadata {
    public TagMetadata(java.util.List frames) {
    }
}
