// Stand-in: compile-only type of ExoPlayer's internals that ads/AdtsExtractor.java and ads/SectionReader.java use.
package ads;

public interface ExtractorOutput {
    void endTracks();

    void seekMap(Object seekMap);
}
