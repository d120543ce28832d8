// Stand-in: compile-only type of ExoPlayer's internals that ads/AdtsExtractor.java uses.
package ads;

public class MediaParseException extends java.io.IOException {
}
