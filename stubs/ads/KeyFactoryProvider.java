// Stand-in: compile-only type of Tink's internals that ads/AdsUtils.java, ads/Intrinsics.java, ads/CryptoUtils.kt and iid/FirebaseIidComponents.java use.
package ads;

public interface KeyFactoryProvider {
    Object getInstance(String algorithm, java.security.Provider provider) throws java.security.GeneralSecurityException;
}
