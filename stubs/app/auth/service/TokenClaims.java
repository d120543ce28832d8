// Compile-only stand-in for Firebase Auth's parsed ID-token claims, read by app.util.AppUtils
package app.auth.service;

public class TokenClaims {
    public long expiresAt;
    public long issuedAt;

    public static TokenClaims parse(String json) {
        // The JSON is ignored and both times stay 0; Firebase reads them from the claims.
        return new TokenClaims();
    }
}
