// Stand-in for a Firebase Auth API request parcelable (CreateAuthUriRequest)
package app.auth.service;

public class CreateAuthUriRequest {
    public static android.os.Parcelable.Creator<CreateAuthUriRequest> CREATOR;
    public String idToken;
    public String providerId;
}
