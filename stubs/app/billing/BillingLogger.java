// Stand-in for Play Billing's internal logger (the decompiled coroutine inlined a call to it)
package app.billing;

import android.util.Log;

public final class BillingLogger {
    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
