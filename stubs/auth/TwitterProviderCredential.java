// Compile-only stand-in for a sign-in SDK credential read by app.core.RealmHolder.toAuthCredential.
package auth;

public class TwitterProviderCredential extends Credential {
    public String accessToken;
    public String secret;
}
