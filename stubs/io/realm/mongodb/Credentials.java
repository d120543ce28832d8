// Stand-in for MongoDB Realm's io.realm.mongodb.Credentials (cannot run here): a JWT to log in with.
package io.realm.mongodb;

public class Credentials {
    final String token;

    private Credentials(String token) {
        this.token = token;
    }

    public static Credentials jwt(String jwtToken) {
        if (jwtToken == null || jwtToken.isEmpty()) throw new IllegalArgumentException("Non-empty 'jwtToken' required.");
        return new Credentials(jwtToken);
    }
}
