// Stand-in for the Mobile Ads ad error parcel
package ads;

public class AdErrorInfo {
}
