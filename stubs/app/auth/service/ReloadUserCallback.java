// Stand-in for a Firebase Auth internal result callback (ReloadUserCallback)
package app.auth.service;

public class ReloadUserCallback {
    public ReloadUserCallback(ResultCallback a0) {
    }
}
