// Stand-in: compile-only type of ExoPlayer's internals that ads/ResponseAdapter.java uses.
package ads;

public class Id3Frame {
}
