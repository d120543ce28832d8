// Stand-in: compile-only type of Firebase Auth's internals that ads/ResponseAdapter.java uses.
package app.auth.service;

public interface AuthCallback {
    void bindAuthRequest(Object client, Object completion);

    void sendAuthUriResponse(Object response);
}
