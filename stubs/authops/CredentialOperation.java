// Stand-in for a Firebase Auth internal API task (CredentialOperation)
package authops;

import app.auth.service.ResultCallback;
import authclient.AuthHandler;

public class CredentialOperation {
    public CredentialOperation(String identifier, String secret, String tenantId) {
    }

    public CredentialOperation(AuthHandler handler, String token, ResultCallback callback) {
    }
}
