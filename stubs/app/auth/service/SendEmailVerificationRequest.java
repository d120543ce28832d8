// Stand-in for a Firebase Auth API request parcelable (SendEmailVerificationRequest)
package app.auth.service;

public class SendEmailVerificationRequest {
    public static android.os.Parcelable.Creator<SendEmailVerificationRequest> CREATOR;
}
