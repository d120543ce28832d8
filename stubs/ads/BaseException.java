// Stand-in: compile-only type of the ad SDK's internals that ads/StringException.java uses.
package ads;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
