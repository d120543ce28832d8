// Compile-only stand-in for the sign-in SDK credential base read by app.core.RealmHolder.toAuthCredential.
package auth;

public class Credential {}
