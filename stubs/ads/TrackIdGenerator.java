// Stand-in: compile-only type of ExoPlayer's internals that ads/AdtsExtractor.java and ads/SectionReader.java use.
package ads;

public class TrackIdGenerator {
    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
    }
}
