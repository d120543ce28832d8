// Stand-in: compile-only type of Firebase Auth's internals (its RPC client, filed under androidx) that ads/ResultHandler.java uses.
package androidx.activity.result;

public class d_2 {
    public void J(Object request, Object callback) {
    }
}
