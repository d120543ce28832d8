// Stand-in: compile-only type of Tink's internals that ads/CryptoUtils.kt uses.
package encoding;

public class TextCodec {
    public static byte[] decode(String text, boolean urlSafe) {
        return urlSafe ? java.util.Base64.getUrlDecoder().decode(text) : java.util.Base64.getDecoder().decode(text);
    }
}
