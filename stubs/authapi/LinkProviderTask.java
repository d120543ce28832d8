// Stand-in for a Firebase Auth internal API task (LinkProviderTask)
package authapi;

import app.auth.service.ResultCallback;
import authclient.AuthHandler;

public class LinkProviderTask {
    public LinkProviderTask(AuthHandler a0, String a1, ResultCallback a2) {
    }
}
