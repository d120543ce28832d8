// Stand-in for Realm's io.realm.internal.RealmProxyMediator: the base of the generated module mediators,
// which name a module's classes, tables, keys and embedded classes.
package io.realm.internal;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RealmProxyMediator {
    /** The generated mediator of a module: io.realm.<Module>Mediator. */
    public static RealmProxyMediator forModule(Object module) {
        // Takes a module class or an instance and never checks for @RealmModule; Realm rejects a
        // module whose class lacks it.
        Class<?> cls = module instanceof Class ? (Class<?>) module : module.getClass();
        try {
            Constructor<?> c = Class.forName("io.realm." + cls.getSimpleName() + "Mediator").getDeclaredConstructor();
            c.setAccessible(true);
            return (RealmProxyMediator) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls.getName() + " is not a RealmModule", e);
        }
    }

    public abstract <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields);

    public abstract Set<Class<? extends RealmModel>> getModelClasses();

    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    public abstract String getSimpleClassNameImpl(Class<? extends RealmModel> clazz);

    public abstract Class<? extends RealmModel> getClazzImpl(String className);

    public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);

    public abstract long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache);

    public abstract void insert(Realm realm, Collection<? extends RealmModel> objects);

    /**
     * No maxDepth here; Realm's mediator takes one to limit how deep links are copied.
     */
    public abstract <E extends RealmModel> E createDetachedCopy(E realmObject, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache);

    public abstract boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz);

    public abstract <E extends RealmModel> boolean isEmbedded(Class<E> clazz);

    public abstract void updateEmbeddedObject(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, Map<RealmModel, RealmObjectProxy> cache);

    public abstract boolean transformerApplied();

    protected static void checkClassName(String className) {
        if (className == null || className.isEmpty()) throw new IllegalArgumentException("A class name must be provided");
    }

    protected static RuntimeException getMissingProxyClassException(Class<?> clazz) {
        return new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    protected static RuntimeException getMissingProxyClassException(String className) {
        return new IllegalArgumentException("'" + className + "' is not part of the schema for this Realm.");
    }

    protected static IllegalStateException getNotEmbeddedClassException(String className) {
        return new IllegalStateException("This class is not marked embedded: " + className);
    }
}
