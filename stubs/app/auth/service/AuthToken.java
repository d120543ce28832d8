// Stand-in for Firebase Auth's internal token response
package app.auth.service;

public class AuthToken {
    public AuthToken(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
    }
}
