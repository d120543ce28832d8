// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class ExtractorProviders {
    public static final ExtractorProvider standard = new ExtractorProvider() {
    };
    public static final ExtractorProvider fallbackProvider = new ExtractorProvider() {
    };
}
