/*
 * Connects nine application model classes to their Realm proxy classes so that the Realm runtime
 * can create, copy, insert, detach and describe objects of those types. Each public method takes a
 * model class, a table name or an object and looks it up in the same nine-way chain of class
 * checks, then hands the work to the matching proxy's static helper. Objects that are already
 * proxies are routed by their superclass, which is the model class they extend. Five of the
 * classes are embedded and four have primary keys, and every branch below keeps that split. Any
 * class or name outside the nine ends in the exception from getMissingProxyClassException.
 */
package io.realm;

import app.model.GameRecord;
import app.model.OptionalScoreRecord;
import app.model.Organization;
import app.model.PreferenceRecord;
import app.model.ScoreRecord;
import app.model.SessionRecord;
import app.model.SettingsRecord;
import app.model.StandingRecord;
import app.model.TagRecord;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Mediator for one Realm module: the runtime asks it, rather than each model class, for schema,
 * column info and object conversion, so every model class must appear in each dispatch chain
 * below.
 */
@RealmModule
class TournamentModuleMediator extends RealmProxyMediator {

    /**
     * Fixed registry of the nine model classes this mediator answers for; it is built once at
     * class load and returned as is by getModelClasses.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Initial capacity 9 matches the nine entries added below; a new model class needs an
        // entry here and a branch in every method that dispatches on class.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(9);
        modelClasses.add(StandingRecord.class);
        modelClasses.add(ScoreRecord.class);
        modelClasses.add(SettingsRecord.class);
        modelClasses.add(Organization.class);
        modelClasses.add(TagRecord.class);
        modelClasses.add(GameRecord.class);
        modelClasses.add(OptionalScoreRecord.class);
        modelClasses.add(SessionRecord.class);
        modelClasses.add(PreferenceRecord.class);
        // Wrapping as unmodifiable means callers that get this set from getModelClasses cannot add
        // or remove classes at run time.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public TournamentModuleMediator() {}

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetches the context object that a new proxy reads its realm, row and column info from
        // while it is being constructed.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context has to be filled before the proxy constructor runs, because the proxies
            // take no constructor arguments and get their row binding from this context instead.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The null check runs after the context is set, so a null class still passes through
            // the finally block and leaves the context cleared.
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");


            // Exact class equality is used, so a subclass of a model class finds no branch and
            // ends in the missing-proxy exception.
            if (clazz.equals(StandingRecord.class)) {
                return clazz.cast(new StandingRecordRealmProxy());
            } else if (clazz.equals(ScoreRecord.class)) {
                return clazz.cast(new ScoreRecordRealmProxy());
            } else if (clazz.equals(SettingsRecord.class)) {
                return clazz.cast(new SettingsRecordRealmProxy());
            } else if (clazz.equals(Organization.class)) {
                return clazz.cast(new OrganizationRealmProxy());
            } else if (clazz.equals(TagRecord.class)) {
                return clazz.cast(new TagRecordRealmProxy());
            } else if (clazz.equals(GameRecord.class)) {
                return clazz.cast(new GameRecordRealmProxy());
            } else if (clazz.equals(OptionalScoreRecord.class)) {
                return clazz.cast(new OptionalScoreRecordRealmProxy());
            } else if (clazz.equals(SessionRecord.class)) {
                return clazz.cast(new SessionRecordRealmProxy());
            } else if (clazz.equals(PreferenceRecord.class)) {
                return clazz.cast(new PreferenceRecordRealmProxy());
            } else {
                // Reached for any class outside the nine registered models; the finally block
                // still clears the context before the exception leaves this method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally, on success or failure, keeps one call's realm, row and excluded
            // fields from reaching the next object built from the same context.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable registry, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call, each entry taken from the matching proxy's own
        // expected schema; the result has nine entries, one per model class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(9);
        infoMap.put(StandingRecord.class, StandingRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ScoreRecord.class, ScoreRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SettingsRecord.class, SettingsRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Organization.class, OrganizationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TagRecord.class, TagRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GameRecord.class, GameRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OptionalScoreRecord.class, OptionalScoreRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SessionRecord.class, SessionRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PreferenceRecord.class, PreferenceRecordRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Column info is built from the supplied schema info by the proxy of the requested class;
        // a class outside the nine throws instead of returning null.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

        if (clazz.equals(StandingRecord.class)) {
            return StandingRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ScoreRecord.class)) {
            return ScoreRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SettingsRecord.class)) {
            return SettingsRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Organization.class)) {
            return OrganizationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TagRecord.class)) {
            return TagRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameRecord.class)) {
            return GameRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OptionalScoreRecord.class)) {
            return OptionalScoreRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionRecord.class)) {
            return SessionRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PreferenceRecord.class)) {
            return PreferenceRecordRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to the table name used for it in the schema; the names do not match
     * the Java class names (for example GameRecord maps to "Settings" and SettingsRecord maps to
     * "SPermissions"), so this table and getClazzImpl must be kept as exact inverses.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        if (clazz.equals(StandingRecord.class)) {
            return "Team";
        } else if (clazz.equals(ScoreRecord.class)) {
            return "GamePoints";
        } else if (clazz.equals(SettingsRecord.class)) {
            return "SPermissions";
        } else if (clazz.equals(Organization.class)) {
            return "Tournament";
        } else if (clazz.equals(TagRecord.class)) {
            return "MultiSportSettings";
        } else if (clazz.equals(GameRecord.class)) {
            return "Settings";
        } else if (clazz.equals(OptionalScoreRecord.class)) {
            return "GameResult";
        } else if (clazz.equals(SessionRecord.class)) {
            return "Schedule";
        } else if (clazz.equals(PreferenceRecord.class)) {
            return "TPermissions";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse of getSimpleClassNameImpl: a table name in, its model class out; for example
     * "Schedule" gives SessionRecord, and SessionRecord in the other method gives "Schedule" back.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Runs the base-class name check before any string comparison in the chain below.
        checkClassName(className);

        // Matching is case-sensitive String.equals, so "team" or "Team " finds no branch and
        // throws the missing-proxy exception for that name.
        if (className.equals("Team")) {
            return StandingRecord.class;
        } else if (className.equals("GamePoints")) {
            return ScoreRecord.class;
        } else if (className.equals("SPermissions")) {
            return SettingsRecord.class;
        } else if (className.equals("Tournament")) {
            return Organization.class;
        } else if (className.equals("MultiSportSettings")) {
            return TagRecord.class;
        } else if (className.equals("Settings")) {
            return GameRecord.class;
        } else if (className.equals("GameResult")) {
            return OptionalScoreRecord.class;
        } else if (className.equals("Schedule")) {
            return SessionRecord.class;
        } else if (className.equals("TPermissions")) {
            return PreferenceRecord.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Copies an object into the realm, or updates the stored one, by routing to the proxy's
     * copyOrUpdate with that class's column info from the realm schema; the cache is passed on so
     * objects that are reached more than once are copied only once.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        //noinspection unchecked
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass());

        // For a managed StandingRecord proxy, getSuperclass gives StandingRecord, so this branch
        // is taken and the StandingRecord column info is cast to the proxy's column info type
        // before the call.
        if (clazz.equals(StandingRecord.class)) {
            return (E) clazz.cast(StandingRecordRealmProxy.copyOrUpdate(realm, (StandingRecordRealmProxy.StandingRecordColumnInfo) realm.getSchema().getColumnInfo(StandingRecord.class), (StandingRecord) object, update, cache, flags));
        } else if (clazz.equals(ScoreRecord.class)) {
            // The update flag is passed only for the four classes that have primary keys
            // (StandingRecord, Organization, GameRecord, SessionRecord); the embedded classes such
            // as this one have no key to match on, so their helpers take no update argument and it
            // is ignored.
            return (E) clazz.cast(ScoreRecordRealmProxy.copyOrUpdate(realm, (ScoreRecordRealmProxy.ScoreRecordColumnInfo) realm.getSchema().getColumnInfo(ScoreRecord.class), (ScoreRecord) object, cache, flags));
        } else if (clazz.equals(SettingsRecord.class)) {
            return (E) clazz.cast(SettingsRecordRealmProxy.copyOrUpdate(realm, (SettingsRecordRealmProxy.SettingsRecordColumnInfo) realm.getSchema().getColumnInfo(SettingsRecord.class), (SettingsRecord) object, cache, flags));
        } else if (clazz.equals(Organization.class)) {
            return (E) clazz.cast(OrganizationRealmProxy.copyOrUpdate(realm, (OrganizationRealmProxy.OrganizationColumnInfo) realm.getSchema().getColumnInfo(Organization.class), (Organization) object, update, cache, flags));
        } else if (clazz.equals(TagRecord.class)) {
            return (E) clazz.cast(TagRecordRealmProxy.copyOrUpdate(realm, (TagRecordRealmProxy.TagRecordColumnInfo) realm.getSchema().getColumnInfo(TagRecord.class), (TagRecord) object, cache, flags));
        } else if (clazz.equals(GameRecord.class)) {
            return (E) clazz.cast(GameRecordRealmProxy.copyOrUpdate(realm, (GameRecordRealmProxy.GameRecordColumnInfo) realm.getSchema().getColumnInfo(GameRecord.class), (GameRecord) object, update, cache, flags));
        } else if (clazz.equals(OptionalScoreRecord.class)) {
            return (E) clazz.cast(OptionalScoreRecordRealmProxy.copyOrUpdate(realm, (OptionalScoreRecordRealmProxy.OptionalScoreRecordColumnInfo) realm.getSchema().getColumnInfo(OptionalScoreRecord.class), (OptionalScoreRecord) object, cache, flags));
        } else if (clazz.equals(SessionRecord.class)) {
            return (E) clazz.cast(SessionRecordRealmProxy.copyOrUpdate(realm, (SessionRecordRealmProxy.SessionRecordColumnInfo) realm.getSchema().getColumnInfo(SessionRecord.class), (SessionRecord) object, update, cache, flags));
        } else if (clazz.equals(PreferenceRecord.class)) {
            return (E) clazz.cast(PreferenceRecordRealmProxy.copyOrUpdate(realm, (PreferenceRecordRealmProxy.PreferenceRecordColumnInfo) realm.getSchema().getColumnInfo(PreferenceRecord.class), (PreferenceRecord) object, cache, flags));
        } else {
            // Reached when the object's class, or its superclass for a proxy, is not one of the
            // nine models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object and returns the long that the proxy's insert produces; only the four
     * classes that are not embedded can be inserted this way.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        //noinspection unchecked
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass());

        if (clazz.equals(StandingRecord.class)) {
            return StandingRecordRealmProxy.insert(realm, (StandingRecord) object, cache);
        } else if (clazz.equals(ScoreRecord.class)) {
            // Embedded classes are rejected here because such an object can only exist attached to
            // a parent; the same five classes throw in every insert path below.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(SettingsRecord.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(Organization.class)) {
            return OrganizationRealmProxy.insert(realm, (Organization) object, cache);
        } else if (clazz.equals(TagRecord.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(GameRecord.class)) {
            return GameRecordRealmProxy.insert(realm, (GameRecord) object, cache);
        } else if (clazz.equals(OptionalScoreRecord.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(SessionRecord.class)) {
            return SessionRecordRealmProxy.insert(realm, (SessionRecord) object, cache);
        } else if (clazz.equals(PreferenceRecord.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert that takes the class from the first element and assumes every later element has
     * that same class, since the rest go to that one proxy's iterator-based insert.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache is shared by the first element and the rest, sized to the collection, so
        // objects that are referenced more than once are inserted only once.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips all routing and inserts nothing, without any exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            //noinspection unchecked
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy)
                    ? object.getClass().getSuperclass()
                    : object.getClass());

            // The first element is inserted alone here, and the same iterator, now one step
            // further on, goes to the proxy for the remaining elements.
            if (clazz.equals(StandingRecord.class)) {
                StandingRecordRealmProxy.insert(realm, (StandingRecord) object, cache);
            } else if (clazz.equals(ScoreRecord.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(SettingsRecord.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(Organization.class)) {
                OrganizationRealmProxy.insert(realm, (Organization) object, cache);
            } else if (clazz.equals(TagRecord.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(GameRecord.class)) {
                GameRecordRealmProxy.insert(realm, (GameRecord) object, cache);
            } else if (clazz.equals(OptionalScoreRecord.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(SessionRecord.class)) {
                SessionRecordRealmProxy.insert(realm, (SessionRecord) object, cache);
            } else if (clazz.equals(PreferenceRecord.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With a single-element collection the iterator is already used up here, so the second
            // dispatch is skipped.
            if (iterator.hasNext()) {
                // insert the rest - if any.
                if (clazz.equals(StandingRecord.class)) {
                    // The proxy receives the partly used iterator together with the cache, so it
                    // goes on from the second element and reuses cached results from the first.
                    StandingRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ScoreRecord.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(SettingsRecord.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(Organization.class)) {
                    OrganizationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TagRecord.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(GameRecord.class)) {
                    GameRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OptionalScoreRecord.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(SessionRecord.class)) {
                    SessionRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PreferenceRecord.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object through the proxy's createDetachedCopy;
     * getSuperclass is applied without an instanceof check, so the argument is expected to be a
     * proxy whose superclass is the model class.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because unmanagedObject is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        //noinspection unchecked
        Class<? super E> clazz = (Class<? super E>) realmObject.getClass().getSuperclass();

        // Most helpers get a starting depth of 0 for the root object; the ScoreRecord and
        // Organization helpers are called without a depth argument and take only the object and
        // the cache.
        if (clazz.equals(StandingRecord.class)) {
            //noinspection unchecked
            return (E) clazz.cast(StandingRecordRealmProxy.createDetachedCopy((StandingRecord) realmObject, 0, cache));
        } else if (clazz.equals(ScoreRecord.class)) {
            //noinspection unchecked
            return (E) clazz.cast(ScoreRecordRealmProxy.createDetachedCopy((ScoreRecord) realmObject, cache));
        } else if (clazz.equals(SettingsRecord.class)) {
            //noinspection unchecked
            return (E) clazz.cast(SettingsRecordRealmProxy.createDetachedCopy((SettingsRecord) realmObject, 0, cache));
        } else if (clazz.equals(Organization.class)) {
            //noinspection unchecked
            return (E) clazz.cast(OrganizationRealmProxy.createDetachedCopy((Organization) realmObject, cache));
        } else if (clazz.equals(TagRecord.class)) {
            //noinspection unchecked
            return (E) clazz.cast(TagRecordRealmProxy.createDetachedCopy((TagRecord) realmObject, 0, cache));
        } else if (clazz.equals(GameRecord.class)) {
            //noinspection unchecked
            return (E) clazz.cast(GameRecordRealmProxy.createDetachedCopy((GameRecord) realmObject, 0, cache));
        } else if (clazz.equals(OptionalScoreRecord.class)) {
            //noinspection unchecked
            return (E) clazz.cast(OptionalScoreRecordRealmProxy.createDetachedCopy((OptionalScoreRecord) realmObject, 0, cache));
        } else if (clazz.equals(SessionRecord.class)) {
            //noinspection unchecked
            return (E) clazz.cast(SessionRecordRealmProxy.createDetachedCopy((SessionRecord) realmObject, 0, cache));
        } else if (clazz.equals(PreferenceRecord.class)) {
            //noinspection unchecked
            return (E) clazz.cast(PreferenceRecordRealmProxy.createDetachedCopy((PreferenceRecord) realmObject, 0, cache));
        } else {
            // Reached when the object's superclass is not one of the nine models, for example when
            // an unmanaged model instance is passed, since its superclass is not a model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports primary-key support for the same four classes that receive the update flag in
     * copyOrUpdate.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom, not equals, is used here, so a subclass of one of the four classes
        // (such as its proxy) also reports true; the trailing false only ends the chain of ORs and
        // does not change the result.
        return StandingRecord.class.isAssignableFrom(clazz) ||
               Organization.class.isAssignableFrom(clazz) ||
               GameRecord.class.isAssignableFrom(clazz) ||
               SessionRecord.class.isAssignableFrom(clazz) ||
            false;
    }

    /**
     * Marks five classes (ScoreRecord, SettingsRecord, TagRecord, OptionalScoreRecord,
     * PreferenceRecord) as embedded; these are the same five that the insert methods reject and
     * that updateEmbeddedObject accepts.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(StandingRecord.class)) {
            return false;
        } else if (clazz.equals(ScoreRecord.class)) {
            return true;
        } else if (clazz.equals(SettingsRecord.class)) {
            return true;
        } else if (clazz.equals(Organization.class)) {
            return false;
        } else if (clazz.equals(TagRecord.class)) {
            return true;
        } else if (clazz.equals(GameRecord.class)) {
            return false;
        } else if (clazz.equals(OptionalScoreRecord.class)) {
            return true;
        } else if (clazz.equals(SessionRecord.class)) {
            return false;
        } else if (clazz.equals(PreferenceRecord.class)) {
            return true;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies the fields of an unmanaged embedded object into its managed counterpart, routing by
     * the superclass of the managed object, so that argument must be a proxy.
     */
    @Override
    public void updateEmbeddedObject(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, Map<RealmModel, RealmObjectProxy> cache) {
        @SuppressWarnings("unchecked")
        Set<Class<? extends RealmModel>> modelClasses = Collections.EMPTY_SET;
        // This cast is correct because managedObject is either generated by RealmProxy or the original type extending directly from RealmObject
        //noinspection unchecked
        Class<RealmModel> clazz = (Class<RealmModel>) managedObject.getClass().getSuperclass();

        // The four classes that are not embedded throw the not-embedded exception, built from a
        // fixed qualified name string for each class, instead of doing an update.
        if (clazz.equals(StandingRecord.class)) {
            throw getNotEmbeddedClassException("com.ralvotia.android.realm.realm.tournament.Team");
        } else if (clazz.equals(ScoreRecord.class)) {
            // Both arguments are cast to the same model class, so the unmanaged object must be of
            // the class found from the managed one, or the cast fails.
            ScoreRecordRealmProxy.updateEmbeddedObject(realm, (ScoreRecord) unmanagedObject, (ScoreRecord) managedObject);
        } else if (clazz.equals(SettingsRecord.class)) {
            SettingsRecordRealmProxy.updateEmbeddedObject(realm, (SettingsRecord) unmanagedObject, (SettingsRecord) managedObject);
        } else if (clazz.equals(Organization.class)) {
            throw getNotEmbeddedClassException("com.ralvotia.android.realm.realm.tournament.Tournament");
        } else if (clazz.equals(TagRecord.class)) {
            TagRecordRealmProxy.updateEmbeddedObject(realm, (TagRecord) unmanagedObject, (TagRecord) managedObject);
        } else if (clazz.equals(GameRecord.class)) {
            throw getNotEmbeddedClassException("com.ralvotia.android.realm.realm.tournament.Settings");
        } else if (clazz.equals(OptionalScoreRecord.class)) {
            OptionalScoreRecordRealmProxy.updateEmbeddedObject(realm, (OptionalScoreRecord) unmanagedObject, (OptionalScoreRecord) managedObject);
        } else if (clazz.equals(SessionRecord.class)) {
            throw getNotEmbeddedClassException("com.ralvotia.android.realm.realm.tournament.Schedule");
        } else if (clazz.equals(PreferenceRecord.class)) {
            PreferenceRecordRealmProxy.updateEmbeddedObject(realm, (PreferenceRecord) unmanagedObject, (PreferenceRecord) managedObject);
        } else {
            // Reached when the managed object's superclass is none of the nine models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true unconditionally; no check of the model classes happens here.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
