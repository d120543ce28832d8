// Stand-in for a Firebase Auth API request parcelable (FinalizeMfaRequest)
package app.auth.service;

public class FinalizeMfaRequest {
    public static android.os.Parcelable.Creator<FinalizeMfaRequest> CREATOR;
    public String phoneNumber;
    public boolean forceResend;
    public long timeoutMillis;
    public boolean requireSmsValidation;
    public String idToken;
    public String displayName;
    public String languageHeader;
    public String recaptchaToken;
}
