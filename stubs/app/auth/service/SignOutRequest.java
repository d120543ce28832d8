// Stand-in for a Firebase Auth API request parcelable (SignOutRequest)
package app.auth.service;

public class SignOutRequest {
    public static android.os.Parcelable.Creator<SignOutRequest> CREATOR;
}
