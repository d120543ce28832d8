// Stand-in for Play services' IMessengerCompat proxy
package messaging;

import android.os.IBinder;

public class CompatMessenger {
    private final IBinder binder;

    public CompatMessenger(IBinder binder) {
        this.binder = binder;
    }
}
