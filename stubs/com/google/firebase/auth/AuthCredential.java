// Stand-in for Firebase Auth's AuthCredential (not served): an e-mail address and password to link.
package com.google.firebase.auth;

public class AuthCredential {
    final String email;
    final String password;

    AuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
