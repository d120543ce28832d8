// Stand-in for Firebase Auth's internal sign-in completion
package authflow;

import app.auth.service.AuthToken;
import app.auth.service.CallbackHolder;
import app.auth.service.ErrorCallback;

public class SignInFlow {
    public static void completeSignIn(SignInFlow flow, AuthToken token, String provider, Boolean newUser,
            CallbackHolder holder, ErrorCallback errorCallback) {
    }
}
