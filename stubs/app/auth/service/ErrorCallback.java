// Stand-in for a Firebase Auth internal error callback
package app.auth.service;

public interface ErrorCallback {
    void onError(String message);
}
