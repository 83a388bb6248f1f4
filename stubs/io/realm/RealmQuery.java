/*
 * Stand-in for Realm's RealmQuery: filters a snapshot of the in-memory store by the model's Java
 * fields.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final Class<E> clazz;
    private List<Object> rows;

    RealmQuery(Class<E> clazz, List<Object> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    private Object value(Object row, String fieldName) {
        try {
            // getField finds only public fields, so a query on a private model field throws here,
            // though Realm can query it.
            Field field = clazz.getField(fieldName);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return keep(fieldName, value);
    }

    private RealmQuery<E> keep(String fieldName, Object value) {
        List<Object> kept = new ArrayList<>();
        for (Object row : rows) {
            if (Objects.equals(value(row, fieldName), value)) {
                kept.add(row);
            }
        }
        rows = kept;
        return this;
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        List<Object> kept = new ArrayList<>();
        for (Object row : rows) {
            int number = ((Number) value(row, fieldName)).intValue();
            if (number >= from && number <= to) {
                kept.add(row);
            }
        }
        rows = kept;
        return this;
    }

    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    private Number extreme(String fieldName, int sign) {
        Long best = null;
        for (Object row : rows) {
            // longValue drops any fraction, unlike Realm, which gives a Double for floating-point
            // fields.
            long number = ((Number) value(row, fieldName)).longValue();
            if (best == null || Long.compare(number, best) * sign > 0) {
                best = number;
            }
        }
        return best;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(clazz, rows);
    }

    public E findFirst() {
        return rows.isEmpty() ? null : clazz.cast(rows.get(0));
    }
}
