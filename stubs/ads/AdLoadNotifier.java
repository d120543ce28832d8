// Stand-in for the Mobile Ads ad-load notifier
package ads;

import android.os.RemoteException;

public class AdLoadNotifier {
    public Listener listener;

    public interface Listener {
        void onAdFailedToLoad(int errorCode) throws RemoteException;
    }
}
