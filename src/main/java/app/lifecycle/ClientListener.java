/*
 * Sign-out listener carrying the ConnectionManager that DisconnectTask reads to find the client to
 * disconnect.
 */
package app.lifecycle;

import service.BaseServiceClient;

public final class ClientListener implements BaseServiceClient.SignOutListener {
    public final ConnectionManager manager;

    public ClientListener(ConnectionManager manager) {
        this.manager = manager;
    }
}
