// Stand-in for the binder of androidx.room.MultiInstanceInvalidationService (Room is not on the build's classpath)
package androidx.room;

import app.db.support.InvalidationCallback;
import app.db.support.InvalidationServiceStub;

public abstract class MultiInstanceInvalidationBinder extends InvalidationServiceStub {
    public abstract int registerCallback(InvalidationCallback callback, String name);

    public abstract void unregisterCallback(InvalidationCallback callback, int clientId);

    public abstract void broadcastInvalidation(int clientId, String[] tables);
}
