// Stand-in for a Firebase Auth API request parcelable (GetTokenRequest)
package app.auth.service;

public class GetTokenRequest {
    public static android.os.Parcelable.Creator<GetTokenRequest> CREATOR;
}
