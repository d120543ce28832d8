// Stand-in for the measurement SDK's user property parcel
package measurement;

public class UserProperty {
    public UserProperty(String name, long timestamp, Object value, String origin) {
    }
}
