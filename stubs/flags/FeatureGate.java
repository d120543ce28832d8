// Stand-in for the measurement SDK's phenotype flag loader
package flags;

public final class FeatureGate {
    public static void ensureLoaded() {
    }
}
