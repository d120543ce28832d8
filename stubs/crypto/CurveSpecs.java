// Stand-in: compile-only type of Tink's internals that ads/AdsUtils.java uses.
package crypto;

public class CurveSpecs {
    public static Object getCurveSpec(int curveType) throws java.security.GeneralSecurityException {
        return null;
    }
}
