// Stand-in: compile-only type of the ad SDK's internals that ads/AdRequestConfig.java and ads/BundleBuilder.java use.
package ads;

public class AdRequestParams {
    public int version;
    public long birthTime;
    public android.os.Bundle extras;
    public int gender;
    public java.util.List keywords;
    public boolean testDevice;
    public int childDirected;
    public boolean manualImpressions;
    public String publisherId;
    public Object searchRequest;
    public Object location;
    public String contentUrl;
    public android.os.Bundle networkExtras;
    public android.os.Bundle customTargeting;
    public java.util.List categoryExclusions;
    public String requestAgent;
    public String requestPackage;
    public boolean designedForFamilies;
    public Object adInfo;
    public int underAgeOfConsent;
    public String maxAdContentRating;
    public java.util.List neighboringUrls;
    public long timeoutMillis;
    public String adString;

    public AdRequestParams(int version, long birthTime, android.os.Bundle extras, int gender, java.util.List keywords,
            boolean testDevice, int childDirected, boolean manualImpressions, String publisherId, Object searchRequest,
            Object location, String contentUrl, android.os.Bundle networkExtras, android.os.Bundle customTargeting,
            java.util.List categoryExclusions, String requestAgent, String requestPackage, boolean designedForFamilies,
            Object adInfo, int underAgeOfConsent, String maxAdContentRating, java.util.List neighboringUrls,
            int timeoutMillis, String adString) {
    }
}
