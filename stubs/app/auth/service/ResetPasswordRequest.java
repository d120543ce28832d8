// Stand-in for a Firebase Auth API request parcelable (ResetPasswordRequest)
package app.auth.service;

public class ResetPasswordRequest {
    public static android.os.Parcelable.Creator<ResetPasswordRequest> CREATOR;
}
