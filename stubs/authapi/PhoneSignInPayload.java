// Stand-in for a Firebase Auth internal API task (PhoneSignInPayload)
package authapi;

public class PhoneSignInPayload {
    public PhoneSignInPayload(String a0, String a1) {
    }
}
