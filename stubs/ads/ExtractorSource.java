// Stand-in: compile-only type of ExoPlayer's internals that ads/CryptoUtils.kt uses.
package ads;

public interface ExtractorSource {
    Extractor2[] createProviders();
}
