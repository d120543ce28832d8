// Stand-in: compile-only type of protobuf-lite's internals that ads/DefaultSettings.java uses.
package ads;

public class DefaultConfigMessage {
    public static DefaultConfigMessage getDefaultInstance() {
        return null;
    }
}
