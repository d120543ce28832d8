// Stand-in for a Firebase Auth internal result callback (ResultCallback)
package app.auth.service;

public class ResultCallback {
    public ResultCallback(IFirebaseAuthCallbacks a0, Object a1) {
    }
}
