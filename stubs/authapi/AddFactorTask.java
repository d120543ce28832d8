// Stand-in for a Firebase Auth internal API task (AddFactorTask)
package authapi;

import app.auth.service.AddFactorPayload;
import app.auth.service.ResultCallback;
import authclient.AuthHandler;

public class AddFactorTask {
    public AddFactorTask(AuthHandler a0, AddFactorPayload a1, ResultCallback a2) {
    }
}
