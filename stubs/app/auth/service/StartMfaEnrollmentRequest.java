// Stand-in for a Firebase Auth API request parcelable (StartMfaEnrollmentRequest)
package app.auth.service;

import authmodel.PhoneFactorInfo;

public class StartMfaEnrollmentRequest {
    public static android.os.Parcelable.Creator<StartMfaEnrollmentRequest> CREATOR;
    public authmodel.PhoneFactorInfo factorInfo;
    public boolean forceResend;
    public long timeoutMillis;
    public boolean requireSmsValidation;
    public String idToken;
    public String displayName;
    public String languageHeader;
    public String recaptchaToken;
}
