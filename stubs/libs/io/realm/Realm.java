// Stand-in for Realm Java: a connection to the in-memory store of a configuration (RealmStore).
// Writes happen inside transactions; objects go in as copies and come out managed (where, findAll)
// or as detached copies (copyFromRealm).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {

    private static volatile Context applicationContext;
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-async-transactions");
        t.setDaemon(true);
        return t;
    });

    final RealmStore store;
    private final RealmConfiguration configuration;
    private boolean inTransaction;
    private boolean closed;

    Realm(RealmStore store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationContext != app) {
            // Realm's files live in the app's own data folder: another app instance (a fresh
            // install, as each Robolectric test is) finds none of the stores written before.
            applicationContext = app;
            RealmStore.clear();
            earlierInstall(app);
        }
    }

    /**
     * The setting realm_files names a folder holding the Realm files that an earlier install of the
     * app left in its files folder (StoreFile): a new app instance finds them there, as an update
     * of the app does. A file the app instance already has is kept.
     */
    private static void earlierInstall(Context app) {
        String folder = System.getProperty("realm_files", "");
        java.io.File[] files = folder.isEmpty() ? null : new java.io.File(folder).listFiles(java.io.File::isFile);
        if (files == null) return;
        for (java.io.File file : files) {
            java.io.File target = new java.io.File(app.getFilesDir(), file.getName());
            if (target.exists()) continue;
            try {
                java.nio.file.Files.copy(file.toPath(), target.toPath());
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Could not copy the Realm file " + file, e);
            }
        }
    }

    /** Where the store of that name is kept: the app's files folder, as Realm's default directory. */
    static java.io.File storeFile(String name) {
        Context context = applicationContext;
        return context == null ? null : new java.io.File(context.getFilesDir(), name);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new Realm(RealmStore.open(configuration), configuration);
    }

    /** Auto-refresh keeps results current; the in-memory store is always current, so this only checks the state. */
    public void setAutoRefresh(boolean autoRefresh) {
        checkOpen();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction for " + store.name);
        }
        store.begin();
        inTransaction = true;
    }

    void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.commit();
    }

    void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.cancel();
    }

    /** Runs the transaction and commits it, or cancels it and rethrows when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        if (isInTransaction()) commitTransaction();
    }

    /**
     * Runs the transaction on a background thread with its own Realm, then calls onSuccess or
     * onError on the calling thread's Looper when it has one, else on the background thread.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction,
            final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        Looper looper = Looper.myLooper();
        final Handler handler = looper != null ? new Handler(looper) : null;
        ASYNC.submit(() -> {
            Throwable failure = null;
            Realm bgRealm = new Realm(RealmStore.open(configuration), configuration);
            try {
                bgRealm.executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            } finally {
                bgRealm.close();
            }
            final Throwable error = failure;
            Runnable callback = () -> {
                if (error == null) {
                    if (onSuccess != null) onSuccess.onSuccess();
                } else if (onError != null) {
                    onError.onError(error);
                }
            };
            if (handler != null) handler.post(callback);
            else callback.run();
        });
        return new RealmAsyncTask();
    }

    public void insert(RealmObject object) {
        checkInTransaction();
        store.copyIn(object, false, new IdentityHashMap<>());
    }

    public void insert(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (RealmObject o : objects) store.copyIn(o, false, cache);
    }

    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        store.copyIn(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (RealmObject o : objects) store.copyIn(o, true, cache);
    }

    /** Detached copy of a managed object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        checkOpen();
        checkManaged(realmObject);
        return (E) RealmStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    /** Detached copies of managed objects, in order. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        if (realmObjects == null) return new ArrayList<>(0);
        List<E> copies = new ArrayList<>();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E o : realmObjects) {
            checkManaged(o);
            copies.add((E) RealmStore.copyOut(o, cache));
        }
        return copies;
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        store.clear(clazz);
    }

    @Override
    public void close() {
        if (closed) return;
        if (inTransaction) cancelTransaction();
        closed = true;
    }

    private void checkManaged(RealmObject o) {
        if (o == null || o.realmStore != store) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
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
}
