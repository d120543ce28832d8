// Stand-in: compile-only type of ExoPlayer's internals that ads/CryptoUtils.kt and app/db/support/Bridge.java use.
package ads;

public interface Extractor {
}
