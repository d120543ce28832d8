// Stand-in for a Firebase Auth API request parcelable (ReauthenticateRequest)
package app.auth.service;

public class ReauthenticateRequest {
    public static android.os.Parcelable.Creator<ReauthenticateRequest> CREATOR;
}
