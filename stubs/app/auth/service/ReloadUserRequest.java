// Stand-in for a Firebase Auth API request parcelable (ReloadUserRequest)
package app.auth.service;

public class ReloadUserRequest {
    public static android.os.Parcelable.Creator<ReloadUserRequest> CREATOR;
    public String idToken;
}
