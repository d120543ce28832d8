/*
 * Runnable that defers a ConnectionManager.handleEvent call, keeping the manager and integer code
 * given at construction and passing the code when run.
 */
package app.lifecycle;

public final class DeferredCall implements Runnable {
    public final ConnectionManager manager;
    public final int code;

    public DeferredCall(ConnectionManager manager, int code) {
        this.manager = manager;
        this.code = code;
    }

    @Override
    public final void run() {
        this.manager.handleEvent(this.code);
    }
}
