// Stand-in for a Firebase Auth internal API task (AccountTask)
package authapi;

import app.auth.service.ResultCallback;
import authclient.AuthHandler;

public class AccountTask {
    public AccountTask(AuthHandler a0, ResultCallback a1, int a2) {
    }
}
