// Stand-in for the measurement SDK's app info parcel
package measurement;

public class AppInfo {
}
