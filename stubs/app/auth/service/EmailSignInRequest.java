// Stand-in for a Firebase Auth API request parcelable (EmailSignInRequest)
package app.auth.service;

public class EmailSignInRequest {
    public static android.os.Parcelable.Creator<EmailSignInRequest> CREATOR;
}
