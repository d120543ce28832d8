// Stand-in for a Firebase Auth API request parcelable (SignInWithCustomTokenRequest)
package app.auth.service;

import authmodel.CredentialData;

public class SignInWithCustomTokenRequest {
    public static android.os.Parcelable.Creator<SignInWithCustomTokenRequest> CREATOR;
    public String token;
    public authmodel.CredentialData credential;
}
