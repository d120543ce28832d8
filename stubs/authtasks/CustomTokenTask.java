// Stand-in for a Firebase Auth internal API task (CustomTokenTask)
package authtasks;

import app.auth.service.ResultCallback;
import authclient.AuthHandler;
import authmodel.CredentialData;

public class CustomTokenTask {
    public CustomTokenTask(AuthHandler a0, CredentialData a1, ResultCallback a2) {
    }
}
