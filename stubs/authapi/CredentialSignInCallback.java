// Stand-in for a Firebase Auth internal API task (CredentialSignInCallback)
package authapi;

import app.auth.service.ResultCallback;

public class CredentialSignInCallback {
    public CredentialSignInCallback(ResultCallback a0) {
    }
}
