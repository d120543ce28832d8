// Stand-in for a Firebase Auth API request parcelable (SignInWithPasswordRequest)
package app.auth.service;

public class SignInWithPasswordRequest {
    public static android.os.Parcelable.Creator<SignInWithPasswordRequest> CREATOR;
    public String identifier;
    public String tenantId;
}
