// Stand-in for com.google.android.gms.internal.common.zzc (Play services' parcel helpers)
package binder;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelCodecs {
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
