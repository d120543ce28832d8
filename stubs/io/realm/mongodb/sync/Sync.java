// Stand-in for MongoDB Realm's io.realm.mongodb.sync.Sync (cannot run here): the sync sessions of the App stand-in.
package io.realm.mongodb.sync;

import io.realm.mongodb.User;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Sync {
    private final Map<SyncConfiguration, SyncSession> sessions = new LinkedHashMap<>();
    /** Every partition opened in this process, as the server would know them: deleteUserData looks through them. */
    private final Map<String, SyncConfiguration> partitions = new LinkedHashMap<>();

    public synchronized SyncSession getSession(SyncConfiguration configuration) {
        partitions.putIfAbsent(configuration.getPartitionValue(), configuration);
        // Creates a missing session; Realm throws IllegalStateException when none exists.
        return sessions.computeIfAbsent(configuration, SyncSession::new);
    }

    public synchronized Collection<SyncConfiguration> getAllPartitions() {
        return new ArrayList<>(partitions.values());
    }

    public synchronized Collection<SyncSession> getAllSessions() {
        return new ArrayList<>(sessions.values());
    }

    public synchronized void closeSessions(User user) {
        sessions.keySet().removeIf(c -> c.getUser() == user);
    }
}
