// Stand-in: compile-only type of Tink's internals that ads/AdsUtils.java and ads/CryptoUtils.kt use.
package crypto;

public class CurveSpecs {
    public static Object getCurveSpec(int curveType) throws java.security.GeneralSecurityException {
        return null;
    }
}
