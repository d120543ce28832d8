// Stand-in for MongoDB Realm's io.realm.mongodb.App (cannot run here): JWT log-in with the tokens the authFunction stand-in issued, users, functions, sync.
package io.realm.mongodb;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.functions.FirebaseFunctions;
import io.realm.mongodb.functions.Functions;
import io.realm.mongodb.sync.Sync;
import java.util.HashMap;
import java.util.Map;

public class App {
    private final AppConfiguration configuration;
    private final Map<String, User> users = new HashMap<>();
    private final Sync sync = new Sync();
    private User currentUser;

    public App(AppConfiguration configuration) {
        this.configuration = configuration;
    }

    public AppConfiguration getConfiguration() {
        return configuration;
    }

    public synchronized User currentUser() {
        return currentUser;
    }

    public Sync getSync() {
        return sync;
    }

    public Functions getFunctions(User user) {
        return new Functions(user);
    }

    /** Answers on the calling thread's looper, as the real call does. */
    public void loginAsync(Credentials credentials, Callback<User> callback) {
        // The log-in runs on the calling thread before loginAsync returns, and only the answer is
        // posted; Realm sends the request from a worker thread.
        Result<User> result = login(credentials);
        new Handler(Looper.myLooper()).post(() -> callback.onResult(result));
    }

    private synchronized Result<User> login(Credentials credentials) {
        Map<String, Object> claims = FirebaseFunctions.claimsOf(credentials.token);
        if (claims == null || !configuration.getAppId().equals(claims.get("appId"))) {
            return Result.withError(new AppException(ErrorCode.BAD_AUTHENTICATION, "invalid token"));
        }
        Object exp = claims.get("exp");
        if (!(exp instanceof Number) || ((Number) exp).longValue() <= System.currentTimeMillis()) {
            return Result.withError(new AppException(ErrorCode.BAD_AUTHENTICATION, "token expired"));
        }
        String uid = String.valueOf(claims.get("uid"));
        User user = users.get(uid);
        if (user == null) {
            user = new User(this, uid);
            users.put(uid, user);
        }
        user.loggedIn = true;
        currentUser = user;
        return Result.withResult(user);
    }

    synchronized void logOut(User user) {
        user.loggedIn = false;
        sync.closeSessions(user);
        if (currentUser == user) currentUser = null;
    }

    public interface Callback<T> {
        void onResult(Result<T> result);
    }

    public static class Result<T> {
        private final T value;
        private final AppException error;

        private Result(T value, AppException error) {
            this.value = value;
            this.error = error;
        }

        public static <T> Result<T> withResult(T value) {
            return new Result<>(value, null);
        }

        public static <T> Result<T> withError(AppException error) {
            return new Result<>(null, error);
        }

        public boolean isSuccess() {
            return error == null;
        }

        public T get() {
            return value;
        }

        public AppException getError() {
            return error;
        }
    }
}
