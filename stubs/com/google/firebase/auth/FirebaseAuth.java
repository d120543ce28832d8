// Stand-in for Firebase Auth's FirebaseAuth (not served): accounts kept in this process, results as Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /**
     * Keyed by the exact address, so letter case counts here, unlike Firebase Auth.
     */
    final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final Map<String, FirebaseUser> actionCodes = new HashMap<>();
    private FirebaseUser currentUser;
    /** The mails the service would send, one line each: kind, address, action code. */
    public final List<String> outbox = new ArrayList<>();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        Exception error = checkNewAccount(email, password);
        if (error != null) return Tasks.forException(error);
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString());
        user.email = email;
        user.password = password;
        accounts.put(email, user);
        return signedIn(user);
    }

    /**
     * Null or empty arguments give a failed task here, where Firebase Auth throws.
     */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = email == null ? null : accounts.get(email);
        if (user == null) return Tasks.forException(new Exception("There is no user record for this e-mail address."));
        if (!user.password.equals(password)) return Tasks.forException(new Exception("The password is invalid."));
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        return signedIn(new FirebaseUser(this, UUID.randomUUID().toString()));
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (email == null || !accounts.containsKey(email)) {
            return Tasks.forException(new Exception("There is no user record for this e-mail address."));
        }
        send("PASSWORD_RESET", accounts.get(email));
        return Tasks.forResult(null);
    }

    /** Follows the link of a verification mail in the outbox. */
    public synchronized Task<Void> applyActionCode(String code) {
        FirebaseUser user = actionCodes.remove(code);
        if (user == null) return Tasks.forException(new Exception("The action code is invalid."));
        user.emailVerified = true;
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    Exception checkNewAccount(String email, String password) {
        if (email == null || !EMAIL.matcher(email).matches()) return new Exception("The e-mail address is badly formatted.");
        // Any non-empty password passes; Firebase Auth rejects one under six characters.
        if (password == null || password.isEmpty()) return new Exception("The password is empty.");
        if (accounts.containsKey(email)) return new Exception("The e-mail address is already in use by another account.");
        return null;
    }

    void send(String kind, FirebaseUser user) {
        String code = UUID.randomUUID().toString();
        if (kind.equals("VERIFY_EMAIL")) actionCodes.put(code, user);
        outbox.add(kind + " " + user.email + " " + code);
    }

    void removed(FirebaseUser user) {
        if (user.email != null) accounts.remove(user.email);
        if (currentUser == user) currentUser = null;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }
}
