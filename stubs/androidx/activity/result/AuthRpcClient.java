// Stand-in for Firebase Auth's internal RPC client, under the package its callers name
package androidx.activity.result;

public class AuthRpcClient {
    public void U(Object request, Object callback) {
    }
    public void A(Object request, Object callback) {
    }
    public void L(Object request, Object callback) {
    }
    public void N(Object request, Object callback) {
    }
    public void M(Object request, Object callback) {
    }
    public void P(Object request, Object callback) {
    }
    public void R(Object request, Object callback) {
    }
    public void S(Object request, Object callback) {
    }
    public void H(Object request, Object callback) {
    }
    public void J(Object request, Object callback) {
    }
}
