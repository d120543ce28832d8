// Stand-in: compile-only type of Firebase Auth's internals that ads/ResultHandler.java uses.
package ads;

public class TokenCallback {
    public TokenCallback(Object owner, Object listener, callbacks.TokenResult result) {
    }
}
