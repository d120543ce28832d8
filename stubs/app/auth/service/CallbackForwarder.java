// Stand-in: compile-only type of Firebase Auth's internals that ads/ResponseAdapter.java uses.
package app.auth.service;

public class CallbackForwarder {
    public RemoteCallbacks remoteCallbacks;
    public Logger logger;

    public void onFailure(com.google.android.gms.common.api.Status status) {
    }

    public interface RemoteCallbacks {
        void onCreateAuthUriResponse(CreateAuthUriResponse response) throws android.os.RemoteException;
    }

    public static class Logger {
        public void error(String message, Throwable error) {
        }
    }
}
