// Stand-in: compile-only type of ExoPlayer's internals that ads/AdsUtils.java uses.
package proto;

public class FormatParseException extends Exception {
    public FormatParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
