// Stand-in for a Firebase Auth API request payload (PhoneVerificationPayload)
package app.auth.service;

public class PhoneVerificationPayload {
    public String phoneNumber;
    public boolean forceResend;
    public long timeoutMillis;
    public boolean requireSmsValidation;
    public Object signatureInfo;
}
