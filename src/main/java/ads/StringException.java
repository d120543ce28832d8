/*
 * Exception carrying only a message, passed straight to BaseException.
 */
package ads;

public final class StringException extends BaseException {
    public StringException(String str) {
        super(str);
    }
}
