// Stand-in for Realm's io.realm.RealmCache: the in-memory store of one configuration (objects by class,
// listeners, transaction state) and the reflective field access that queries and copies use.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmProxyMediator;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class RealmCache {
    private static final Map<String, RealmCache> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    /**
     * Every ordered-collection listener gets this one instance, unlike Realm, which passes the
     * rows inserted, deleted and changed.
     */
    private static final OrderedCollectionChangeSet CHANGES = new OrderedCollectionChangeSet() {};

    final RealmConfiguration configuration;
    final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    final List<Realm> realms = new ArrayList<>();
    private final List<Object[]> listeners = new ArrayList<>();
    long version;
    boolean inTransaction;
    private boolean notifying;
    private boolean pending;

    private RealmCache(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    static synchronized RealmCache of(RealmConfiguration configuration) {
        // Keyed by file name only, so a later configuration with the same name but other modules
        // gets the first store. Realm instead refuses to open one file with differing
        // configurations.
        return STORES.computeIfAbsent(configuration.getRealmFileName(), n -> new RealmCache(configuration));
    }

    // ---- schema and fields ----

    boolean isEmbedded(Class<?> cls) {
        for (RealmProxyMediator m : configuration.getMediators()) {
            if (m.getModelClasses().contains(cls)) return m.isEmbedded((Class) cls);
        }
        io.realm.annotations.RealmClass rc = cls.getAnnotation(io.realm.annotations.RealmClass.class);
        return rc != null && rc.embedded();
    }

    void checkSchema(Class<?> cls) {
        List<RealmProxyMediator> ms = configuration.getMediators();
        for (RealmProxyMediator m : ms) {
            if (m.getModelClasses().contains(cls)) return;
        }
        if (!ms.isEmpty()) throw new IllegalArgumentException(cls.getSimpleName() + " is not part of the schema for this Realm");
    }

    static synchronized List<Field> fields(Class<?> cls) {
        return FIELDS.computeIfAbsent(cls, c -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    out.add(f);
                }
            }
            return out;
        });
    }

    static Field column(Class<?> cls, String name) {
        for (Field f : fields(cls)) {
            RealmField rf = f.getAnnotation(RealmField.class);
            if (f.getName().equals(name) || (rf != null && rf.value().equals(name))) return f;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + cls.getSimpleName());
    }

    static Field primaryKey(Class<?> cls) {
        for (Field f : fields(cls)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object get(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object o, Field f, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The values at a dotted path; a list on the way gives one value per element. */
    static List<Object> values(Object o, String path) {
        List<Object> current = new ArrayList<>();
        current.add(o);
        for (String part : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object c : current) {
                if (c == null) continue;
                Object v = get(c, column(c.getClass(), part));
                if (v instanceof RealmList) next.addAll((RealmList<?>) v);
                else next.add(v);
            }
            current = next;
        }
        return current;
    }

    static Object value(Object o, String path) {
        List<Object> vs = values(o, path);
        return vs.isEmpty() ? null : vs.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return Objects.equals(a, b);
    }

    // ---- writing ----

    void checkWrite() {
        if (!inTransaction) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    List<RealmModel> table(Class<?> cls) {
        return tables.computeIfAbsent(cls, c -> new ArrayList<>());
    }

    /** Makes an object (and what it holds) managed by realm; an existing key is updated or refused. */
    @SuppressWarnings("unchecked")
    <E> E manage(E object, Realm realm, boolean update) {
        if (!(object instanceof RealmObject)) return object;
        RealmObject o = (RealmObject) object;
        if (o.realm != null && o.realm.store() == this) return object;
        if (o.realm != null) o = (RealmObject) copy(o, new IdentityHashMap<>());
        Class<?> cls = o.getClass();
        checkSchema(cls);
        if (!isEmbedded(cls)) {
            Field pk = primaryKey(cls);
            if (pk != null) {
                Object key = get(o, pk);
                for (RealmModel existing : table(cls)) {
                    if (same(get(existing, pk), key)) {
                        if (!update) throw new IllegalArgumentException("Primary key value already exists: " + key);
                        copyFields(o, existing, realm);
                        return (E) existing;
                    }
                }
            }
            table(cls).add(o);
        }
        o.realm = realm;
        copyFields(o, o, realm);
        version++;
        return (E) o;
    }

    @SuppressWarnings("unchecked")
    void copyFields(Object from, Object to, Realm realm) {
        for (Field f : fields(from.getClass())) {
            Object v = get(from, f);
            if (v instanceof RealmList) {
                RealmList<Object> list = from == to ? (RealmList<Object>) v : new RealmList<>((RealmList<Object>) v);
                list.realm = realm;
                for (int i = 0; i < list.size(); i++) list.set(i, list.get(i));
                v = list;
            } else if (v instanceof RealmObject) {
                v = manage(v, realm, true);
            }
            set(to, f, v);
        }
    }

    /** An unmanaged deep copy. */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object, Map<Object, Object> done) {
        if (!(object instanceof RealmObject)) return object;
        Object seen = done.get(object);
        if (seen != null) return (E) seen;
        try {
            Constructor<?> c = object.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            Object out = c.newInstance();
            done.put(object, out);
            for (Field f : fields(object.getClass())) {
                Object v = get(object, f);
                if (v instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object e : (RealmList<?>) v) list.add(copy(e, done));
                    v = list;
                } else {
                    v = copy(v, done);
                }
                set(out, f, v);
            }
            return (E) out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Removes an object; lists and links that held it drop it. */
    void delete(RealmObject o) {
        checkWrite();
        table(o.getClass()).remove(o);
        for (List<RealmModel> t : tables.values()) {
            for (RealmModel holder : t) unlink(holder, o);
        }
        invalidate(o);
        version++;
    }

    private void unlink(Object holder, Object target) {
        for (Field f : fields(holder.getClass())) {
            Object v = get(holder, f);
            if (v == target) set(holder, f, null);
            else if (v instanceof RealmList) {
                RealmList<?> list = (RealmList<?>) v;
                list.removeIf(e -> e == target);
                for (Object e : list) if (e instanceof RealmObject && isEmbedded(e.getClass())) unlink(e, target);
            } else if (v instanceof RealmObject && isEmbedded(v.getClass())) unlink(v, target);
        }
    }

    private void invalidate(RealmObject o) {
        o.deleted = true;
        for (Field f : fields(o.getClass())) {
            Object v = get(o, f);
            if (v instanceof RealmObject && isEmbedded(v.getClass())) invalidate((RealmObject) v);
            if (v instanceof RealmList) for (Object e : (RealmList<?>) v) if (e instanceof RealmObject && isEmbedded(e.getClass())) invalidate((RealmObject) e);
        }
    }

    void deleteAll(Collection<?> objects) {
        for (Object o : new ArrayList<>(objects)) delete((RealmObject) o);
    }

    // ---- transactions and listeners ----

    void begin() {
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        inTransaction = true;
        version++;
    }

    void commit() {
        checkWrite();
        adoptAssigned();
        inTransaction = false;
        version++;
        notifyListeners();
    }

    /** Lists and objects assigned to a managed object's fields become managed, as Realm's setters make them. */
    private void adoptAssigned() {
        for (List<RealmModel> t : new ArrayList<>(tables.values())) {
            for (RealmModel o : new ArrayList<>(t)) {
                for (Field f : fields(o.getClass())) {
                    Object v = get(o, f);
                    if (v instanceof RealmList && ((RealmList<?>) v).realm == null || v instanceof RealmObject && ((RealmObject) v).realm == null) {
                        copyFields(o, o, ((RealmObject) o).realm);
                        break;
                    }
                }
            }
        }
    }

    /** A new instance takes over the objects and lists whose instance has closed, as a fresh query would return them. */
    void rebind(Realm realm) {
        // Realm leaves the objects of a closed instance invalid; here the new instance adopts
        // them.
        for (List<RealmModel> t : tables.values()) {
            for (RealmModel o : t) rebind(o, realm);
        }
    }

    private void rebind(Object o, Realm realm) {
        RealmObject r = (RealmObject) o;
        if (r.realm == null || !r.realm.isClosed()) return;
        r.realm = realm;
        for (Field f : fields(o.getClass())) {
            Object v = get(o, f);
            if (v instanceof RealmList) {
                RealmList<?> list = (RealmList<?>) v;
                if (list.realm != null && list.realm.isClosed()) list.realm = realm;
                for (Object e : list) if (e instanceof RealmObject && isEmbedded(e.getClass())) rebind(e, realm);
            } else if (v instanceof RealmObject && isEmbedded(v.getClass())) {
                rebind(v, realm);
            }
        }
    }

    void cancel() {
        // Only the flag is cleared, so writes made in the transaction stay, unlike Realm, which
        // rolls them back.
        inTransaction = false;
        version++;
    }

    void addListener(Realm realm, Object target, Object listener) {
        listeners.add(new Object[] {realm, target, listener});
    }

    void removeListeners(Object target, Object listener) {
        listeners.removeIf(l -> l[1] == target && (listener == null || l[2] == listener));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyListeners() {
        if (notifying) {
            pending = true;
            return;
        }
        notifying = true;
        try {
            do {
                pending = false;
                for (Object[] l : new ArrayList<>(listeners)) {
                    if (((Realm) l[0]).isClosed() || !listeners.contains(l)) continue;
                    if (l[2] instanceof RealmChangeListener) ((RealmChangeListener) l[2]).onChange(l[1]);
                    else ((OrderedRealmCollectionChangeListener) l[2]).onChange(l[1], CHANGES);
                }
            } while (pending);
        } finally {
            notifying = false;
        }
    }

    /** Drops every object of this store (a deleted realm file, or a user's data removed). */
    void clear() {
        for (List<RealmModel> t : tables.values()) for (RealmModel o : t) ((RealmObject) o).deleted = true;
        tables.clear();
        version++;
        notifyListeners();
    }
}
