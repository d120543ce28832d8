// Stand-in: compile-only type of Firebase Auth's internals that ads/ResultHandler.java uses.
package statuses;

public class AuthErrorStatus {
    public static com.google.android.gms.common.api.Status fromMessage(String message) {
        return new com.google.android.gms.common.api.Status(17499, message);
    }
}
