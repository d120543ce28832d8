// Stand-in for a Firebase Auth API request parcelable (RefreshTokenRequest)
package app.auth.service;

public class RefreshTokenRequest {
    public static android.os.Parcelable.Creator<RefreshTokenRequest> CREATOR;
    public PhoneVerificationPayload payload;
}
