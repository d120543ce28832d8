// Stand-in for a Firebase Auth internal API task (SignUpCallback)
package authcallbacks;

import app.auth.service.ResultCallback;

public class SignUpCallback {
    public SignUpCallback(ResultCallback a0) {
    }
}
