// Stand-in: compile-only type of Firebase Auth's internals that ads/ResultHandler.java uses.
package callbacks;

public interface ResultListener {
    void onSuccess(Object result);

    void onFailure(String message);
}
