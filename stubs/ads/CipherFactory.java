// Stand-in: compile-only type of Tink's internals that ads/CryptoUtils.kt uses.
package ads;

public class CipherFactory {
    public static KeysetPrimitive create(Object keysetData) throws java.security.GeneralSecurityException {
        return null;
    }
}
