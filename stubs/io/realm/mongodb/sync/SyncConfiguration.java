// Stand-in for MongoDB Realm's io.realm.mongodb.sync.SyncConfiguration (cannot run here): one partition is one store of the Realm stand-in.
package io.realm.mongodb.sync;

import io.realm.RealmConfiguration;
import io.realm.mongodb.User;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SyncConfiguration extends RealmConfiguration {
    private final User user;
    private final String partitionValue;
    private final SyncSession.ErrorHandler errorHandler;

    private SyncConfiguration(User user, String partitionValue, SyncSession.ErrorHandler errorHandler, Object[] modules) {
        super(partitionValue, modules);
        this.user = user;
        this.partitionValue = partitionValue;
        this.errorHandler = errorHandler;
    }

    public User getUser() {
        return user;
    }

    public String getPartitionValue() {
        return partitionValue;
    }

    public SyncSession.ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public static class Builder {
        private final User user;
        private final String partitionValue;
        private final List<Object> modules = new ArrayList<>();
        private SyncSession.ErrorHandler errorHandler;

        public Builder(User user, String partitionValue) {
            if (user == null || !user.isLoggedIn()) throw new IllegalArgumentException("A logged-in user is required.");
            this.user = user;
            this.partitionValue = partitionValue;
        }

        public Builder modules(Object module, Object... more) {
            modules.add(module);
            modules.addAll(Arrays.asList(more));
            return this;
        }

        public Builder errorHandler(SyncSession.ErrorHandler handler) {
            errorHandler = handler;
            return this;
        }

        /** Opens the partition's sync session, as opening its Realm would. */
        public SyncConfiguration build() {
            SyncConfiguration configuration = new SyncConfiguration(user, partitionValue, errorHandler, modules.toArray());
            // Realm's build() opens no session; one starts only when the Realm is opened.
            user.getApp().getSync().getSession(configuration);
            return configuration;
        }
    }
}
