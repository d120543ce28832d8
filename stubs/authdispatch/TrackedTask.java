// Stand-in for a Firebase Auth internal API task (TrackedTask)
package authdispatch;

import app.auth.service.TrackedResultCallback;
import authclient.AuthHandler;

public class TrackedTask {
    public TrackedTask(AuthHandler a0, TrackedResultCallback a1, int a2) {
    }
}
