// Stand-in for Firebase Auth's SMS retriever signature holder
package verification;

public class SignatureInfo {
    public SignatureInfo(String signature) {
    }
}
