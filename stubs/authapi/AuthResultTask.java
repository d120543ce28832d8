// Stand-in for a Firebase Auth internal API task (AuthResultTask)
package authapi;

import app.auth.service.ResultCallback;
import authclient.AuthHandler;

public class AuthResultTask {
    public AuthResultTask(AuthHandler a0, ResultCallback a1, int a2) {
    }
}
