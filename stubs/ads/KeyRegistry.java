// Stand-in: compile-only type of Tink's internals that ads/CryptoUtils.kt uses.
package ads;

public class KeyRegistry {
    public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(KeyRegistry.class.getName());
    public static final java.util.Map<String, Boolean> newKeyAllowed = new java.util.concurrent.ConcurrentHashMap<>();

    public static Catalogue getCatalogue(String name) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException("no catalogue " + name);
    }

    public static void registerPrimitiveWrapper(Object wrapper) throws java.security.GeneralSecurityException {
    }

    public static void registerKeyManager(Object manager, boolean newKeyAllowed) throws java.security.GeneralSecurityException {
    }

    public static KeyManager keyManagerFor(String typeUrl) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException("no key manager for " + typeUrl);
    }

    public interface Catalogue {
        Object primitiveWrapper();

        Object keyManager();
    }

    public interface KeyManager {
        KeyFactory factory();
    }

    public interface KeyFactory {
        Object newKey(Object format) throws java.security.GeneralSecurityException;
    }
}
