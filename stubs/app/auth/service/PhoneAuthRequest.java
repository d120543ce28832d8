// Stand-in for a Firebase Auth API request parcelable (PhoneAuthRequest)
package app.auth.service;

public class PhoneAuthRequest {
    public static android.os.Parcelable.Creator<PhoneAuthRequest> CREATOR;
}
