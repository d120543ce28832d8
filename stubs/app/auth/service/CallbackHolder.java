// Stand-in for Firebase Auth's internal callback holder
package app.auth.service;

import android.os.RemoteException;
import com.google.android.gms.common.api.Status;
import credentials.PhoneCredential;

public class CallbackHolder {
    public Callbacks callback;
    public Logger logger;

    public interface Callbacks {
        void onVerificationFailed(Status status, PhoneCredential credential) throws RemoteException;
    }

    public interface Logger {
        void error(String message, Throwable error);
    }
}
