// Stand-in for a Firebase Auth API request parcelable (VerifyPhoneNumberRequest)
package app.auth.service;

public class VerifyPhoneNumberRequest {
    public static android.os.Parcelable.Creator<VerifyPhoneNumberRequest> CREATOR;
}
