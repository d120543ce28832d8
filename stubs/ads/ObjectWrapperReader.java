// Stand-in for the Play services reader of an IObjectWrapper from a binder reply
package ads;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapperReader {
    public static IObjectWrapper read(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
