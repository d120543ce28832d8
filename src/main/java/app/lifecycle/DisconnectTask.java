/*
 * Runnable that disconnects the client held by the listener's ConnectionManager, using a reason
 * built from the client's runtime class name plus a fixed sign-out suffix.
 */
package app.lifecycle;

import api.ApiDefinition;

public final class DisconnectTask implements Runnable {
    public final ClientListener listener;

    public DisconnectTask(ClientListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ApiDefinition.Client client = this.listener.manager.client;
        client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
