// Compile-only stand-in for a sign-in SDK credential read by app.core.RealmHolder.toAuthCredential.
package auth;

public class GoogleProviderCredential extends Credential {
    public String idToken;
    public String accessToken;
}
