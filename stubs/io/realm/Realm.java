// Stand-in for Realm's io.realm.Realm: an instance opened on one configuration's in-memory store.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm extends BaseRealm {
    private static Context applicationContext;
    private final RealmCache store;
    private final Thread thread = Thread.currentThread();
    private int openCount = 1;
    private boolean closed;

    private Realm(RealmCache store) {
        this.store = store;
    }

    RealmCache store() {
        return store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    private static void checkInit() {
        if (applicationContext == null) throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
    }

    /** One instance per configuration and thread, counted: it closes when each opener has closed it. */
    public static Realm getInstance(RealmConfiguration configuration) {
        checkInit();
        RealmCache store = RealmCache.of(configuration);
        synchronized (store) {
            for (Realm r : store.realms) {
                if (r.thread == Thread.currentThread()) {
                    r.openCount++;
                    return r;
                }
            }
            Realm realm = new Realm(store);
            store.realms.add(realm);
            store.rebind(realm);
            return realm;
        }
    }

    /** Opens the realm and hands it to the callback from the calling thread's looper. */
    public static void getInstanceAsync(RealmConfiguration configuration, Callback callback) {
        later(() -> {
            Realm realm;
            try {
                realm = getInstance(configuration);
            } catch (RuntimeException e) {
                callback.onError(e);
                return;
            }
            callback.onSuccess(realm);
        });
    }

    private static void later(Runnable task) {
        Looper looper = Looper.myLooper();
        // With no looper the task runs at once, where Realm's getInstanceAsync throws instead.
        if (looper == null) task.run();
        else new Handler(looper).post(task);
    }

    /** Drops the configuration's stored objects (the file a real Realm would delete). */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Clears the store even while instances are open, where Realm throws for an open Realm.
        RealmCache.of(configuration).clear();
        return true;
    }

    public RealmConfiguration getConfiguration() {
        return store.configuration;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store.configuration);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        synchronized (store) {
            // Any thread may close an instance here, where Realm throws when close comes from
            // another thread.
            if (closed || --openCount > 0) return;
            closed = true;
            store.realms.remove(this);
        }
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    public void refresh() {
        checkOpen();
    }

    // ---- transactions ----

    public boolean isInTransaction() {
        return store.inTransaction;
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Runs the transaction from the calling thread's looper, then one of the callbacks. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        // Runs on this thread with this instance, where Realm runs the transaction on a background
        // thread with its own instance.
        later(() -> {
            try {
                executeTransaction(transaction);
            } catch (RuntimeException e) {
                if (onError == null) throw e;
                onError.onError(e);
                return;
            }
            if (onSuccess != null) onSuccess.onSuccess();
        });
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        executeTransactionAsync(transaction, null, onError);
    }

    // ---- objects ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.checkSchema(clazz);
        return new RealmQuery<>(this, () -> new ArrayList<>((List<E>) store.table(clazz)));
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        store.checkWrite();
        try {
            java.lang.reflect.Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return store.manage(c.newInstance(), this, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        store.checkWrite();
        try {
            java.lang.reflect.Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            E object = c.newInstance();
            RealmCache.set(object, RealmCache.primaryKey(clazz), primaryKeyValue);
            return store.manage(object, this, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        store.checkWrite();
        return store.manage(object, this, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        store.checkWrite();
        return store.manage(object, this, true);
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(java.util.Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) copyToRealmOrUpdate(o);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        // Unmanaged objects are copied too, where Realm throws for them.
        return RealmCache.copy(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(RealmCache.copy(o, done));
        return out;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.deleteAll(store.table(clazz));
    }

    public void deleteAll() {
        for (List<RealmModel> t : new ArrayList<>(store.tables.values())) store.deleteAll(t);
    }

    // ---- listeners ----

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        store.addListener(this, this, listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        store.removeListeners(this, listener);
    }

    public void removeAllChangeListeners() {
        store.removeListeners(this, null);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public abstract static class Callback {
        public abstract void onSuccess(Realm realm);

        public void onError(Throwable exception) {
            throw new RuntimeException("Exception happens when initializing Realm in the background thread.", exception);
        }
    }
}
