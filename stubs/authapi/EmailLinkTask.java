// Stand-in for a Firebase Auth internal API task (EmailLinkTask)
package authapi;

import app.auth.service.ResultCallback;
import authclient.AuthHandler;

public class EmailLinkTask {
    public EmailLinkTask(AuthHandler a0, ResultCallback a1, Object a2) {
    }
}
