// Compile-only stand-in for a sign-in credential request built by app.core.RealmHolder.toAuthCredential.
package signin;

public class CredentialRequest {
    public CredentialRequest(String idToken, String accessToken, String providerId, String secret, String authCode, String extra, String nonce, String pendingToken) {}
}
