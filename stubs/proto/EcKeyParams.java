// Stand-in: compile-only type of Tink's internals that ads/AdsUtils.java uses.
package proto;

public class EcKeyParams {
    public KemParams getKemParams() {
        return new KemParams();
    }

    public DemParams getDemParams() {
        return new DemParams();
    }

    public int getPointFormat() {
        return 0;
    }

    public static class KemParams {
        public int getCurveType() {
            return 0;
        }

        public int getHashType() {
            return 0;
        }
    }

    public static class DemParams {
        public Object getKeyTemplate() {
            return null;
        }
    }
}
