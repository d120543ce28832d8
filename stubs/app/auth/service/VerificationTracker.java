// Stand-in for Firebase Auth's phone-verification tracker
package app.auth.service;

/**
 * Every method is a no-op here; the real tracker keeps pending verifications.
 */
public class VerificationTracker {
    public boolean isPending(String phoneNumber) { return false; }
    public void addListener(ResultCallback callback, String phoneNumber) {}
    public void remove(String phoneNumber) {}
    public String currentSignature() { return null; }
    public void register(String phoneNumber, ResultCallback callback, long timeoutMillis, boolean requireSmsValidation) {}
}
