// Stand-in for a Firebase Auth API request payload (PhoneEnrollmentPayload)
package app.auth.service;

public class PhoneEnrollmentPayload {
    public PhoneEnrollmentPayload(String a0, String a1, String a2, String a3, String a4) {
    }
    public Object signatureInfo;
}
