// Stand-in: compile-only type of Guava's internals that ads/CryptoUtils.kt uses.
package ads;

public class StringsPlatform {
    public static final Object marker = new Object();
}
