// Stand-in: compile-only type of Firebase Auth's internals that ads/ResponseAdapter.java uses.
package app.auth.service;

public class AuthClient {
    public Service getService() {
        // Always null in this stub; the real client returns its service.
        return null;
    }

    public interface Service {
        void createAuthUri(Object request, Object callbacks);
    }
}
