// Stand-in for the Play services API manager's per-client connection (library internals, compile only): its client and event hand-off.
package app.lifecycle;

import api.ApiDefinition;

public abstract class ConnectionManager {
    public ApiDefinition.Client client;

    public abstract void handleEvent(int code);
}
