// Stand-in for a Firebase Auth API request parcelable (SignInAnonymouslyRequest)
package app.auth.service;

public class SignInAnonymouslyRequest {
    public static android.os.Parcelable.Creator<SignInAnonymouslyRequest> CREATOR;
    public String identifier;
    public String tenantId;
}
