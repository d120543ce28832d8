// Stand-in for a Firebase Auth internal result callback (PhoneVerificationCallback)
package app.auth.service;

public class PhoneVerificationCallback {
    public PhoneVerificationCallback(TrackedResultCallback a0) {
    }
}
