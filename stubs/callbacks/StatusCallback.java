// Stand-in: compile-only type of Firebase Auth's internals that ads/ResultHandler.java uses.
package callbacks;

public interface StatusCallback {
    void onStatus(com.google.android.gms.common.api.Status status);
}
