// Stand-in for com.google.firebase.auth.api.internal.IFirebaseAuthService
package app.auth.service;

import android.os.IInterface;

public interface IFirebaseAuthService extends IInterface {
}
