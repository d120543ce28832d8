// Compile-only stand-in for a sign-in SDK credential read by app.core.RealmHolder.toAuthCredential.
package auth;

import signin.CredentialRequest;

public class GenericProviderCredential extends Credential {
    public CredentialRequest cachedRequest;
    public String idToken;
    public String accessToken;
    public String providerId;
    public String secret;
    public String nonce;
    public String pendingToken;
}
