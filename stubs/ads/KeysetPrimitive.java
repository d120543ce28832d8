// Stand-in: compile-only type of Tink's internals that ads/CryptoUtils.kt uses.
package ads;

public class KeysetPrimitive {
}
