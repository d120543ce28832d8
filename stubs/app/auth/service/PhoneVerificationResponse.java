// Stand-in for Firebase Auth's internal phone-verification response
package app.auth.service;

public class PhoneVerificationResponse {
    public String temporaryProof;
    public String phoneNumber;
    public String refreshToken;
    public String accessToken;
    public long expiresIn;
    public boolean newUser;
}
