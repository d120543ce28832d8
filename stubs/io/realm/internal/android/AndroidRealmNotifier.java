// Stand-in for Realm's internal AndroidRealmNotifier (cannot run here): posts to the looper of the thread that made it.
package io.realm.internal.android;

import android.os.Handler;
import android.os.Looper;
import threads.LooperCapabilities;

public class AndroidRealmNotifier {
    private final Handler handler;

    public AndroidRealmNotifier(Object sharedRealm, LooperCapabilities capabilities) {
        Looper looper = Looper.myLooper();
        handler = looper == null ? null : new Handler(looper);
    }

    public boolean post(Runnable runnable) {
        return handler != null && handler.post(runnable);
    }
}
