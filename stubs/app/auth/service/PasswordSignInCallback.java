// Stand-in for a Firebase Auth internal result callback (PasswordSignInCallback)
package app.auth.service;

public class PasswordSignInCallback {
    public PasswordSignInCallback(ResultCallback a0) {
    }
}
