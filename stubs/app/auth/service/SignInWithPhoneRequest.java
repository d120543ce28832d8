// Stand-in for a Firebase Auth API request parcelable (SignInWithPhoneRequest)
package app.auth.service;

public class SignInWithPhoneRequest {
    public static android.os.Parcelable.Creator<SignInWithPhoneRequest> CREATOR;
    public String verificationId;
    public String verificationCode;
}
