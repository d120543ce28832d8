// Stand-in: compile-only type of Firebase Auth's internals that ads/ResultHandler.java uses.
package ads;

public class TokenRequest {
    public TokenRequest(String token, int kind) {
    }
}
