// Stand-in for SafeParcelReader's typed-object reader (Play services)
package app.auth.service;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static <T> T createTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
