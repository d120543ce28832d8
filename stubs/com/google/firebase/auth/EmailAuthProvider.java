// Stand-in for Firebase Auth's EmailAuthProvider (not served): makes e-mail credentials.
package com.google.firebase.auth;

public class EmailAuthProvider {
    /**
     * Accepts null or empty values, unlike Firebase Auth, which throws here.
     */
    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(email, password);
    }
}
