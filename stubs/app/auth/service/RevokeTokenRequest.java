// Stand-in for a Firebase Auth API request parcelable (RevokeTokenRequest)
package app.auth.service;

public class RevokeTokenRequest {
    public static android.os.Parcelable.Creator<RevokeTokenRequest> CREATOR;
}
