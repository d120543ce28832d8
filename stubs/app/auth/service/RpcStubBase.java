// Stand-in for the Play services binder stub base (descriptor-checked onTransact)
package app.auth.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public abstract class RpcStubBase extends Binder {
    public RpcStubBase(String descriptor) {
        // Owner is null here, so queryLocalInterface gives null; Play services stubs attach
        // themselves.
        attachInterface(null, descriptor);
    }

    public IBinder asBinder() {
        return this;
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply);
}
