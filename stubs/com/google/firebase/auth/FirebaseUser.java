// Stand-in for Firebase Auth's FirebaseUser (not served): one account of the FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    String email;
    String password;
    boolean emailVerified;
    private boolean deleted;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public boolean isAnonymous() {
        return email == null;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /** The account is this object itself, so only a deleted account fails to reload. */
    public Task<Void> reload() {
        synchronized (auth) {
            return deleted ? Tasks.forException(new Exception("The user account has been deleted.")) : Tasks.forResult(null);
        }
    }

    public Task<Void> sendEmailVerification() {
        synchronized (auth) {
            if (email == null) return Tasks.forException(new Exception("The account has no e-mail address."));
            auth.send("VERIFY_EMAIL", this);
            return Tasks.forResult(null);
        }
    }

    /** Turns an anonymous account into an e-mail account with the same uid. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        synchronized (auth) {
            if (!isAnonymous()) return Tasks.forException(new Exception("The account is already linked to an e-mail address."));
            Exception error = auth.checkNewAccount(credential.email, credential.password);
            if (error != null) return Tasks.forException(error);
            email = credential.email;
            password = credential.password;
            auth.accounts.put(email, this);
            return Tasks.forResult(new AuthResult(this));
        }
    }

    public Task<Void> updatePassword(String newPassword) {
        synchronized (auth) {
            if (isAnonymous()) return Tasks.forException(new Exception("An anonymous account has no password."));
            // Any non-empty password passes; Firebase Auth rejects one under six characters.
            if (newPassword == null || newPassword.isEmpty()) return Tasks.forException(new Exception("The password is empty."));
            password = newPassword;
            return Tasks.forResult(null);
        }
    }

    public Task<Void> delete() {
        synchronized (auth) {
            deleted = true;
            auth.removed(this);
            return Tasks.forResult(null);
        }
    }
}
