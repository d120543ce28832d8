// Stand-in for a Firebase Auth API request parcelable (ChangePasswordRequest)
package app.auth.service;

public class ChangePasswordRequest {
    public static android.os.Parcelable.Creator<ChangePasswordRequest> CREATOR;
}
