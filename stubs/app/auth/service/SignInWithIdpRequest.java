// Stand-in for a Firebase Auth API request parcelable (SignInWithIdpRequest)
package app.auth.service;

public class SignInWithIdpRequest {
    public static android.os.Parcelable.Creator<SignInWithIdpRequest> CREATOR;
    public String identifier;
    public String secret;
    public String tenantId;
}
