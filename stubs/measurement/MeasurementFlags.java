// Stand-in for the measurement SDK's flag definitions
package measurement;

public final class MeasurementFlags {
    public static Object eventParamsFlag;
    public static Object backgroundFlag;
    public static Object engagementFlag;
}
