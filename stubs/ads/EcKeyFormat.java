// Stand-in: compile-only type of Tink's internals that ads/CryptoUtils.kt uses.
package ads;

public class EcKeyFormat {
    public KemParams kemParams() {
        return new KemParams();
    }

    public DemParams demParams() {
        return new DemParams();
    }

    public int pointFormat() {
        return 0;
    }

    public static class KemParams {
        public int curveType() {
            return 0;
        }

        public int hashType() {
            return 0;
        }
    }

    public static class DemParams {
        public KeyTemplate keyTemplate() {
            return new KeyTemplate();
        }
    }

    public static class KeyTemplate {
        public String typeUrl() {
            return "";
        }

        public Object value() {
            return null;
        }
    }
}
