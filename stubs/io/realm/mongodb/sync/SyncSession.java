// Stand-in for MongoDB Realm's io.realm.mongodb.sync.SyncSession (cannot run here): the store is local, so all is uploaded at once.
package io.realm.mongodb.sync;

import io.realm.mongodb.AppException;

public class SyncSession {
    private final SyncConfiguration configuration;

    SyncSession(SyncConfiguration configuration) {
        this.configuration = configuration;
    }

    public SyncConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isConnected() {
        return configuration.getUser().isLoggedIn();
    }

    public boolean uploadAllLocalChanges() {
        return true;
    }

    public interface ErrorHandler {
        void onError(SyncSession session, AppException error);
    }
}
