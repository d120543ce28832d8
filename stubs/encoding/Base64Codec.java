// Stand-in: compile-only type of BSON's internals that ads/AdsUtils.java uses.
package encoding;

public class Base64Codec {
    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
