// Stand-in: compile-only type of Play services's internals that ads/ParcelCreator.java uses.
package ads;

public class ParcelRecord {
    public ParcelRecord(android.os.Parcel parcel) {
    }
}
