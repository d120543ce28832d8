// Stand-in for Firebase Auth's internal API handler
package authclient;

import app.auth.service.AssertionPayload;
import app.auth.service.ResultCallback;

public class AuthHandler {
    public Object api;

    public void runWithToken(String token, Object task) {
    }

    public void submitAssertion(AssertionPayload payload, ResultCallback callback) {
    }
}
