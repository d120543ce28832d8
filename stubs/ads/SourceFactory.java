// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class SourceFactory {
    public int retryCount;

    public SourceFactory(DataFactory dataFactory, ExtractorProvider extractors) {
    }

    public ProgressiveSource create(MediaEntry entry) {
        return new ProgressiveSource();
    }
}
