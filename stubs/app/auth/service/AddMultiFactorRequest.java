// Stand-in for a Firebase Auth API request parcelable (AddMultiFactorRequest)
package app.auth.service;

import authmodel.PhoneCredential;

public class AddMultiFactorRequest {
    public static android.os.Parcelable.Creator<AddMultiFactorRequest> CREATOR;
    public String idToken;
    public authmodel.PhoneCredential credential;
    public String displayName;
}
