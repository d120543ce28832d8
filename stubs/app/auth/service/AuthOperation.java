// Stand-in for a Firebase Auth API request payload (AuthOperation)
package app.auth.service;

import authclient.AuthHandler;

public class AuthOperation {
    public AuthOperation(AuthHandler a0, ResultCallback a1) {
    }

    public AuthOperation(String email, String link) {
    }
}
