// Stand-in for the Mobile Ads query-info callback
package ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface QueryInfoCallback {
    void onFailure(String message) throws RemoteException;

    void onSuccess(String query, String requestJson, Bundle extras) throws RemoteException;
}
