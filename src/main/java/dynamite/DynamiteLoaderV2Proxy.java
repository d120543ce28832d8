/*
 * Binder client for the second loader interface. Both methods write the same four arguments in
 * order: a wrapper, a string, an int and a second wrapper. They differ only in the transaction
 * code, 2 or 3, and each reads an IObjectWrapper from the reply.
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
 * An implementation of IDynamiteLoaderV2 that calls into a remote IDynamiteLoaderV2 object.
 */
public final class DynamiteLoaderV2Proxy extends BaseProxy {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper getModuleVersionV2(IObjectWrapper wrapper, String str, int i, IObjectWrapper otherWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelCodecs.writeStrongInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        ParcelCodecs.writeStrongInterface(data, otherWrapper);
        // Same parcel layout as createModuleV2; only the code 2 tells the remote side which method
        // to run.
        return ObjectWrapperReader.read(transactAndRead(2, data));
    }

    public final IObjectWrapper createModuleV2(IObjectWrapper wrapper, String str, int i, IObjectWrapper otherWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelCodecs.writeStrongInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        ParcelCodecs.writeStrongInterface(data, otherWrapper);
        return ObjectWrapperReader.read(transactAndRead(3, data));
    }
}
