// Stand-in: compile-only type of ExoPlayer's internals that ads/CryptoUtils.kt uses.
package ads;

public class ExtractorRegistry {
    public static final int COUNT = 2;
}
