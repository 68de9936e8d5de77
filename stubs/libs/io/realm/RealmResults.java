// Stand-in for Realm Java: the results of a RealmQuery, a list of the managed objects that matched
// when the query ran; asFlowable emits them again after each commit that changes their class.
package io.realm;

import java.util.AbstractList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(RealmQuery<E> query, RealmStore store, Class<E> clazz) {
        this.query = query;
        this.store = store;
        this.clazz = clazz;
        this.rows = query.run();
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every object of these results that is still stored, leaving the results empty; true when there was any. */
    public boolean deleteAllFromRealm() {
        store.checkInWrite();
        boolean deleted = false;
        for (E row : rows) {
            if (row.realmStore == store) deleted |= store.remove(row);
        }
        rows.clear();
        return deleted;
    }

    /** Sets a boolean field on every object of these results. */
    public void setBoolean(String fieldName, boolean value) {
        store.checkInWrite();
        for (E row : rows) {
            if (row.realmStore == store) store.set(row, fieldName, value);
        }
    }

    /** These results now, then the query's results after each commit that changes the class. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            Runnable listener = () -> {
                if (!emitter.isCancelled()) emitter.onNext(new RealmResults<>(query, store, clazz));
            };
            store.addListener(clazz, listener);
            emitter.setCancellable(() -> store.removeListener(clazz, listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }
}
