// Stand-in for a Firebase Auth API request parcelable (GetAccountInfoRequest)
package app.auth.service;

public class GetAccountInfoRequest {
    public static android.os.Parcelable.Creator<GetAccountInfoRequest> CREATOR;
    public String token;
}
