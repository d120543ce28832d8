// Stand-in: compile-only type of Tink's internals that ads/AdsUtils.java and ads/CryptoUtils.kt use.
package crypto;

public class HashTypeNames {
    public static String nameOf(int value) {
        return String.valueOf(value);
    }
}
