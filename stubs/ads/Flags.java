// Stand-in for the Mobile Ads flag definitions
package ads;

public final class Flags {
    public static Flag<Boolean> initReportEnabled;
    public static Flag<Boolean> initReportSuppressed;
    public static Flag<Boolean> queryInfoEnabled;
    public static Flag<Boolean> cacheRequests;
    public static final Flag<String> keysetFlag = new Flag<>("");
}
