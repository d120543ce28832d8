// Stand-in for com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks
package app.auth.service;

import android.os.IInterface;

public interface IFirebaseAuthCallbacks extends IInterface {
}
