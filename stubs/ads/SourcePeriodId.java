// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java and ads/SegmentInfo.java use.
package ads;

public class SourcePeriodId {
}
