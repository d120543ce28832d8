// Stand-in for a Firebase Auth internal API task (FactorVerificationRequest)
package authapi;

public class FactorVerificationRequest {
    public FactorVerificationRequest(String a0, String a1, String a2) {
    }
}
