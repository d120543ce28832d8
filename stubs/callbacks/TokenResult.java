// Stand-in: compile-only type of Firebase Auth's internals that ads/ResultHandler.java uses.
package callbacks;

public class TokenResult {
    public String token;
}
