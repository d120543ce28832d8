/*
 * Sends each call as a binder transaction. Every method takes a fresh data parcel from BaseProxy,
 * writes its arguments in a fixed order, sends the parcel with that method's transaction code and
 * reads an IObjectWrapper from the reply. The argument order and the codes must match the remote
 * side exactly, because the parcel carries no field names.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.ObjectWrapperReader;

import binder.BaseProxy;
import binder.ParcelCodecs;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * An implementation of IDynamiteLoader that calls into a remote IDynamiteLoader object.
 */
public final class DynamiteLoaderProxy extends BaseProxy {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final IObjectWrapper createModule(IObjectWrapper wrapper, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelCodecs.writeStrongInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        // The transaction code picks the remote method; changing it would call a different method
        // on the far side.
        return ObjectWrapperReader.read(transactAndRead(4, data));
    }

    public final IObjectWrapper createModuleIfCompatible(IObjectWrapper wrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = obtainData();
        ParcelCodecs.writeStrongInterface(data, wrapper);
        data.writeString(str);
        // The boolean is sent as an int, 1 for true and 0 for false, which is how AIDL writes
        // booleans.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        return ObjectWrapperReader.read(transactAndRead(7, data));
    }

    public final IObjectWrapper getModuleVersion(IObjectWrapper wrapper, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelCodecs.writeStrongInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        return ObjectWrapperReader.read(transactAndRead(2, data));
    }

    public final IObjectWrapper createModuleWithFallback(IObjectWrapper wrapper, String str, int i, IObjectWrapper otherWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelCodecs.writeStrongInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        // The second wrapper is written after the int, matching its position in the remote
        // method's arguments.
        ParcelCodecs.writeStrongInterface(data, otherWrapper);
        return ObjectWrapperReader.read(transactAndRead(8, data));
    }
}
