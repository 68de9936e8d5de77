// Stand-in for Realm Java: the process-wide in-memory store behind one configuration name. Rows are
// entity objects held by the store (the "managed" copies), one table per entity class; fields are
// read and written by reflection. A store that an older app version left as a file is read from it
// once (StoreFile) and migrated to the configuration's schema version.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final String name;
    long version;
    final RealmSchema schema = new RealmSchema(this);
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    /** Values of fields that a migration added to the schema but that the entity class lacks. */
    private final Map<Object, Map<String, Object>> extraValues = new IdentityHashMap<>();
    private final Map<Class<?>, List<Runnable>> listeners = new HashMap<>();
    private final List<Class<?>> changed = new ArrayList<>();
    private Map<Class<?>, List<RealmObject>> rollback;

    RealmStore(String name, long version) {
        this.name = name;
        this.version = version;
    }

    /** Forgets every store, as a new install has no Realm files. */
    static void clear() {
        synchronized (STORES) {
            STORES.clear();
        }
    }

    /**
     * Returns the store of the configuration: the open one, else the one its file in the app's
     * files folder holds (StoreFile, as an older version of the app left it), else a new one
     * (running its initial data once). A store at an older schema version is migrated.
     */
    static RealmStore open(RealmConfiguration config) {
        synchronized (STORES) {
            RealmStore store = STORES.get(config.getRealmFileName());
            if (store == null) {
                java.io.File file = Realm.storeFile(config.getRealmFileName());
                if (file != null && file.isFile()) {
                    store = StoreFile.read(file, config.getRealmFileName());
                } else {
                    store = new RealmStore(config.getRealmFileName(), config.getSchemaVersion());
                    STORES.put(store.name, store);
                    if (config.getInitialDataTransaction() != null) {
                        Realm realm = new Realm(store, config);
                        try {
                            realm.executeTransaction(config.getInitialDataTransaction());
                        } finally {
                            realm.close();
                        }
                    }
                    return store;
                }
            }
            if (store.version > config.getSchemaVersion()) {
                throw new IllegalArgumentException("Provided schema version " + config.getSchemaVersion()
                        + " is less than the version " + store.version + " of " + store.name);
            } else if (store.version < config.getSchemaVersion()) {
                store.migrate(config);
            }
            STORES.put(store.name, store);
            return store;
        }
    }

    private void migrate(RealmConfiguration config) {
        // Where a migration is needed and none is given, Realm throws
        // RealmMigrationNeededException, while this stub throws IllegalStateException.
        if (config.getMigration() == null) {
            throw new IllegalStateException("Migration is required for " + name + " from version "
                    + version + " to " + config.getSchemaVersion() + " but none was given");
        }
        begin();
        try {
            config.getMigration().migrate(new DynamicRealm(this), version, config.getSchemaVersion());
        } catch (Throwable e) {
            cancel();
            throw e;
        }
        version = config.getSchemaVersion();
        commit();
    }

    // ---- transactions ----

    void begin() {
        writeLock.lock();
        synchronized (this) {
            if (writeLock.getHoldCount() == 1) {
                // Only the row lists are saved here, not the rows' field values or the values kept
                // beside them. So cancel drops the rows that were added and restores the rows that
                // were removed, but it keeps field changes made to existing rows. Realm's
                // cancelTransaction, by contrast, discards every change made in the transaction.
                rollback = new LinkedHashMap<>();
                for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                    rollback.put(e.getKey(), new ArrayList<>(e.getValue()));
                }
                changed.clear();
            }
        }
    }

    void commit() {
        List<Runnable> toNotify = new ArrayList<>();
        synchronized (this) {
            if (writeLock.getHoldCount() == 1) {
                rollback = null;
                for (Class<?> c : changed) {
                    List<Runnable> l = listeners.get(c);
                    if (l != null) toNotify.addAll(l);
                }
                changed.clear();
            }
        }
        writeLock.unlock();
        // Listeners run synchronously on the committing thread once the lock is released, with
        // each listener of each touched class called once. Realm instead delivers change
        // notifications asynchronously, through the looper of the thread that registered them.
        for (Runnable r : toNotify) r.run();
    }

    void cancel() {
        synchronized (this) {
            if (writeLock.getHoldCount() == 1 && rollback != null) {
                for (List<RealmObject> rows : tables.values()) {
                    for (RealmObject o : rows) o.realmStore = null;
                }
                tables.clear();
                tables.putAll(rollback);
                for (List<RealmObject> rows : tables.values()) {
                    for (RealmObject o : rows) o.realmStore = this;
                }
                rollback = null;
                changed.clear();
            }
        }
        writeLock.unlock();
    }

    boolean inWrite() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInWrite() {
        if (!inWrite()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void touched(Class<?> c) {
        if (!changed.contains(c)) changed.add(c);
    }

    // ---- change listeners ----

    synchronized void addListener(Class<?> c, Runnable r) {
        listeners.computeIfAbsent(c, k -> new CopyOnWriteArrayList<>()).add(r);
    }

    synchronized void removeListener(Class<?> c, Runnable r) {
        List<Runnable> l = listeners.get(c);
        if (l != null) l.remove(r);
    }

    // ---- rows ----

    synchronized List<RealmObject> rows(Class<?> c) {
        schema.ensure(c);
        List<RealmObject> rows = tables.get(c);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    /** Rows of every entity class whose simple name is the schema class name. */
    synchronized List<RealmObject> rowsNamed(String className) {
        List<RealmObject> all = new ArrayList<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            if (e.getKey().getSimpleName().equals(className)) all.addAll(e.getValue());
        }
        return all;
    }

    synchronized boolean remove(RealmObject obj) {
        checkInWrite();
        List<RealmObject> rows = tables.get(obj.getClass());
        boolean removed = false;
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == obj) {
                    rows.remove(i);
                    removed = true;
                    break;
                }
            }
        }
        if (removed) {
            obj.realmStore = null;
            extraValues.remove(obj);
            touched(obj.getClass());
        }
        return removed;
    }

    synchronized void clear(Class<?> c) {
        checkInWrite();
        List<RealmObject> rows = tables.remove(c);
        if (rows != null) {
            for (RealmObject o : rows) {
                o.realmStore = null;
                extraValues.remove(o);
            }
            touched(c);
        }
    }

    synchronized void clearNamed(String className) {
        for (Class<?> c : new ArrayList<>(tables.keySet())) {
            if (c.getSimpleName().equals(className)) clear(c);
        }
    }

    /** A row read from the store's file (StoreFile). */
    synchronized void loadRow(Class<?> c, RealmObject row) {
        row.realmStore = this;
        tables.computeIfAbsent(c, k -> new ArrayList<>()).add(row);
    }

    /** A value of a field that the schema has and the row's class lacks. */
    synchronized void putExtra(RealmObject row, String field, Object value) {
        extraValues.computeIfAbsent(row, k -> new HashMap<>()).put(field, value);
    }

    /** A field removed from the schema takes its values kept beside the rows with it. */
    synchronized void dropExtra(String className, String field) {
        for (RealmObject row : rowsNamed(className)) {
            Map<String, Object> extra = extraValues.get(row);
            if (extra != null) extra.remove(field);
        }
    }

    synchronized void set(RealmObject obj, String field, Object value) {
        checkInWrite();
        Field f = field(obj.getClass(), field);
        if (f == null) {
            extraValues.computeIfAbsent(obj, k -> new HashMap<>()).put(field, value);
        } else {
            write(f, obj, value instanceof RealmObject || value instanceof RealmList
                    ? copyIn(value, true, new IdentityHashMap<>()) : value);
        }
        touched(obj.getClass());
    }

    synchronized Object get(RealmObject obj, String field) {
        Field f = field(obj.getClass(), field);
        if (f != null) return read(f, obj);
        Map<String, Object> extra = extraValues.get(obj);
        return extra == null ? null : extra.get(field);
    }

    /**
     * Copies an unmanaged object (and the objects it links to) into the store and returns the
     * managed copy. With a primary key in the schema, an existing row with the same key is
     * updated when update is true, and a RealmPrimaryKeyConstraintException is thrown otherwise.
     */
    synchronized Object copyIn(Object value, boolean update, Map<Object, Object> cache) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) value) list.add(copyIn(e, update, cache));
            return list;
        }
        if (!(value instanceof RealmObject)) return copyValue(value);
        RealmObject obj = (RealmObject) value;
        if (obj.realmStore == this) return obj;
        Object done = cache.get(obj);
        if (done != null) return done;
        checkInWrite();
        Class<?> c = obj.getClass();
        schema.ensure(c);
        RealmObject target = null;
        String pk = schema.primaryKeyOf(c);
        if (pk != null) {
            Object key = get(obj, pk);
            for (RealmObject row : tables.getOrDefault(c, new ArrayList<>())) {
                if (Objects.equals(get(row, pk), key)) {
                    if (!update) {
                        throw new RealmPrimaryKeyConstraintException("Primary key value already exists: "
                                + key + " in " + c.getSimpleName());
                    }
                    target = row;
                    break;
                }
            }
        }
        boolean added = target == null;
        if (added) target = (RealmObject) newInstance(c);
        cache.put(obj, target);
        for (Field f : fields(c)) {
            write(f, target, copyIn(read(f, obj), update, cache));
        }
        if (added) {
            target.realmStore = this;
            tables.computeIfAbsent(c, k -> new ArrayList<>()).add(target);
        }
        touched(c);
        return target;
    }

    /** Detached deep copy of a managed object, as the store holds it now. */
    static Object copyOut(Object value, Map<Object, Object> cache) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) value) list.add(copyOut(e, cache));
            return list;
        }
        if (!(value instanceof RealmObject)) return copyValue(value);
        Object done = cache.get(value);
        if (done != null) return done;
        Class<?> c = value.getClass();
        Object copy = newInstance(c);
        cache.put(value, copy);
        for (Field f : fields(c)) {
            write(f, copy, copyOut(read(f, value), cache));
        }
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof byte[]) return ((byte[]) value).clone();
        return value;
    }

    // ---- reflection ----

    /** The persisted fields of an entity class: every non-static, non-transient field below RealmObject. */
    static List<Field> fields(Class<?> c) {
        synchronized (FIELDS) {
            List<Field> list = FIELDS.get(c);
            if (list == null) {
                list = new ArrayList<>();
                for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                    for (Field f : k.getDeclaredFields()) {
                        int m = f.getModifiers();
                        if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
                FIELDS.put(c, list);
            }
            return list;
        }
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) {
            if (f.getName().equals(name)) return f;
        }
        return null;
    }

    /** Reads a field, or a dotted path through links; a path through a list yields one value per element. */
    static List<Object> values(Object obj, String path) {
        List<Object> current = new ArrayList<>();
        current.add(obj);
        for (String part : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) continue;
                Field f = field(o.getClass(), part);
                if (f == null) {
                    throw new IllegalArgumentException("Invalid field name: '" + part + "' in "
                            + o.getClass().getSimpleName());
                }
                Object v = read(f, o);
                if (v instanceof Collection) next.addAll((Collection<?>) v);
                else next.add(v);
            }
            current = next;
        }
        return current;
    }

    static Object read(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field f, Object obj, Object value) {
        try {
            if (value == null && f.getType().isPrimitive()) {
                throw new IllegalArgumentException("Field '" + f.getName() + "' does not support null values");
            }
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object newInstance(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + c.getName() + " needs a constructor with no arguments", e);
        }
    }
}
