// Stand-in for a Firebase Auth API request parcelable (FetchSignInMethodsRequest)
package app.auth.service;

import authmodel.PhoneCredential;

public class FetchSignInMethodsRequest {
    public static android.os.Parcelable.Creator<FetchSignInMethodsRequest> CREATOR;
    public String pendingToken;
    public authmodel.PhoneCredential credential;
}
