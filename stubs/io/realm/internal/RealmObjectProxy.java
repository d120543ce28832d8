// Stand-in for Realm's io.realm.internal.RealmObjectProxy: what a generated proxy of a model class is.
package io.realm.internal;

public interface RealmObjectProxy {
    /** Binds the new proxy to the realm that the mediator put in the thread's object context. */
    void injectContext();

    final class CacheData<E> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
