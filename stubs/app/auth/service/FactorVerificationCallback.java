// Stand-in for a Firebase Auth internal result callback (FactorVerificationCallback)
package app.auth.service;

public class FactorVerificationCallback {
    public FactorVerificationCallback(TrackedResultCallback a0) {
    }
}
