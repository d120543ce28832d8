// Stand-in: compile-only type of Tink's internals that ads/CryptoUtils.kt uses.
package ads;

public class RegistryConfig {
    public static final RegistryConfig LATEST = new RegistryConfig();

    /**
     * Always empty in this stub; Tink's LATEST config lists an entry for each key type it
     * registers.
     */
    public java.util.List<Entry> entryList() {
        return java.util.Collections.emptyList();
    }

    public static class Entry {
        public String typeUrl() {
            return "";
        }

        public String primitiveName() {
            return "";
        }

        public String catalogueName() {
            return "";
        }

        public boolean newKeyAllowed() {
            return false;
        }
    }
}
