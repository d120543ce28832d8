package realm.tasks;

public final class ResultNotifier implements Runnable {
    public final AsyncCall owner;
    public final Object result;

    public ResultNotifier(AsyncCall owner, Object result) {
        this.owner = owner;
        this.result = result;
    }

    /**
     * Posted only when a callback is set. A null result yields neither a value nor an error.
     */
    @Override
    public final void run() {
        io.realm.mongodb.b_2.a_2 callback = this.owner.callback;
        Object obj = this.result;
        callback.a(obj == null ? new io.realm.mongodb.b_2.b_3<>(null, null) : new io.realm.mongodb.b_2.b_3<>(obj, null));
    }
}
