// Stand-in: compile-only type of ExoPlayer's internals that ads/SegmentInfo.java uses.
package ads;

public class TimelineData {
}
