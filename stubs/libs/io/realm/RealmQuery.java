// Stand-in for Realm Java: a query over one entity class of the in-memory store. Conditions read the
// named field by reflection (a dotted name follows links; through a list, any element may match).
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> sameNumber(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> sameNumber(v, value));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return add(fieldName, v -> {
            for (Integer value : values) {
                if (sameNumber(v, value)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        List<String> list = Arrays.asList(values);
        return add(fieldName, v -> (v == null || v instanceof String) && list.contains(v));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (value == null) throw new IllegalArgumentException("Non-null 'value' required.");
        return add(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    /** The matching objects, in insertion order. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this, store, clazz);
    }

    /** The first matching object, or null. */
    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    List<E> run() {
        List<E> matches = new ArrayList<>();
        for (RealmObject row : store.rows(clazz)) {
            boolean all = true;
            for (Predicate<Object> c : conditions) {
                if (!c.test(row)) {
                    all = false;
                    break;
                }
            }
            if (all) matches.add(clazz.cast(row));
        }
        return matches;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        // A dotted name passes here without any check, whereas Realm Java rejects a link path that
        // names no field when the condition is added.
        if (!fieldName.contains(".") && RealmStore.field(clazz, fieldName) == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        conditions.add(row -> {
            for (Object v : RealmStore.values(row, fieldName)) {
                if (test.test(v)) return true;
            }
            return false;
        });
        return this;
    }

    private static boolean sameNumber(Object stored, Number value) {
        if (stored == null || value == null) return stored == null && value == null;
        if (!(stored instanceof Number)) return false;
        Number n = (Number) stored;
        if (n instanceof Double || n instanceof Float || value instanceof Double || value instanceof Float) {
            return n.doubleValue() == value.doubleValue();
        }
        return n.longValue() == value.longValue();
    }
}
