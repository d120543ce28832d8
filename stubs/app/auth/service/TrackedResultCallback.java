// Stand-in for a Firebase Auth internal result callback (TrackedResultCallback)
package app.auth.service;

public class TrackedResultCallback {
    public TrackedResultCallback(VerificationTracker a0, ResultCallback a1, String a2) {
    }
}
