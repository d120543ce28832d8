// Stand-in for a Mobile Ads transport
package ads;

import android.os.RemoteException;

public interface Transport {
    void send(Object value) throws RemoteException;
}
