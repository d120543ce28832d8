// Stand-in for a Firebase Auth API request parcelable (SetAccountInfoRequest)
package app.auth.service;

public class SetAccountInfoRequest {
    public static android.os.Parcelable.Creator<SetAccountInfoRequest> CREATOR;
}
