// Stand-in for a Firebase Auth API request payload (SignUpPayload)
package app.auth.service;

public class SignUpPayload {
    public Object identifier;
    public Object tenantId;
}
