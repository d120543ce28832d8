// Stand-in for a Firebase Auth API request payload (FactorVerificationPayload)
package app.auth.service;

public class FactorVerificationPayload {
    public FactorVerificationPayload(String a0, String a1, String a2, String a3, String a4, String a5) {
    }
    public Object signatureInfo;
}
