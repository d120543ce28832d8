// Stand-in for androidx.room.MultiInstanceInvalidationService's binder (obfuscated $b)
package androidx.room;

import app.db.support.InvalidationCallback;
import app.db.support.InvalidationServiceStub;

public abstract class MultiInstanceInvalidationService$b extends InvalidationServiceStub {
    public abstract int registerCallback(InvalidationCallback callback, String name);

    public abstract void unregisterCallback(InvalidationCallback callback, int clientId);

    public abstract void broadcastInvalidation(int clientId, String[] tables);
}
