// Stand-in for a Firebase Auth API request parcelable (SendVerificationCodeRequest)
package app.auth.service;

public class SendVerificationCodeRequest {
    public static android.os.Parcelable.Creator<SendVerificationCodeRequest> CREATOR;
}
