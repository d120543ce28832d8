// Stand-in for com.google.firebase.auth.PhoneAuthCredential
package credentials;

public class PhoneCredential {
    /**
     * Every argument is dropped, where Firebase's credential keeps them.
     */
    public PhoneCredential(String verificationId, String smsCode, boolean autoCreate, String phoneNumber,
            boolean hasTemporaryProof, String temporaryProof, String mfaPendingCredential) {
    }
}
