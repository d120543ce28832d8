// Stand-in for Realm's RealmLog (cannot run here): writes to the Android log at the level given.
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    public static void e(int level, Throwable throwable, String message) {
        Log.println(level, "REALM", message + '\n' + Log.getStackTraceString(throwable));
    }
}
