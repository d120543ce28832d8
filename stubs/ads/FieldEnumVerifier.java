// Stand-in: compile-only type of protobuf-lite's internals that ads/TableRecord.java uses.
package ads;

public class FieldEnumVerifier {
    public static final FieldEnumVerifier INSTANCE = new FieldEnumVerifier();
}
