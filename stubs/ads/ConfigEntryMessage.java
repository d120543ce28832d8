// Stand-in: compile-only type of protobuf-lite's internals that ads/DefaultSettings.java uses.
package ads;

public class ConfigEntryMessage {
    /**
     * Gives null here; protobuf-lite returns a shared default instance.
     */
    public static ConfigEntryMessage getDefaultInstance() {
        return null;
    }
}
