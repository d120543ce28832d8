// Stand-in for the measurement SDK's event parcel
package measurement;

public class EventParcel {
}
