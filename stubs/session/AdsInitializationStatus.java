// Stand-in for the Mobile Ads initialization status
package session;

public class AdsInitializationStatus {
    public static final AdsInitializationStatus DEFAULT = new AdsInitializationStatus();
}
