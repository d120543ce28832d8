// Stand-in for MongoDB Realm's io.realm.mongodb.User (cannot run here): a logged-in uid of the App stand-in.
package io.realm.mongodb;

import android.os.Handler;
import android.os.Looper;
import org.bson.Document;

public class User {
    private final App app;
    private final String id;
    private final Document customData = new Document();
    boolean loggedIn;

    User(App app, String id) {
        this.app = app;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public App getApp() {
        return app;
    }

    /** The stand-in keeps no custom data for its users. */
    public Document getCustomData() {
        return customData;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void logOut() {
        app.logOut(this);
    }

    public void logOutAsync(App.Callback<User> callback) {
        // Logs out at once; Realm's call works off-thread.
        logOut();
        new Handler(Looper.myLooper()).post(() -> callback.onResult(App.Result.withResult(this)));
    }
}
