// Stand-in for the binder proxy of com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks
package app.auth.service;

import android.os.IBinder;

public class IFirebaseAuthCallbacksProxy implements IFirebaseAuthCallbacks {
    private final IBinder remote;

    public IFirebaseAuthCallbacksProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
