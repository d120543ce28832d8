// Stand-in for a Firebase Auth internal API task (LinkEmailTask)
package authapi;

import app.auth.service.ResultCallback;
import authclient.AuthHandler;

public class LinkEmailTask {
    public LinkEmailTask(AuthHandler a0, String a1, ResultCallback a2) {
    }
}
