// Stand-in: compile-only type of Tink's internals that ads/CryptoUtils.kt uses.
package ads;

public class KeysetReader {
    public static Object read(byte[] data) throws java.security.GeneralSecurityException {
        return null;
    }
}
