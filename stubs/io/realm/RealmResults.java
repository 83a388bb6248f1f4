/*
 * Stand-in for Realm's RealmResults: the rows a query found, in insertion order.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * A fixed snapshot; Realm's results update live.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Class<E> clazz;
    private final List<Object> rows;

    RealmResults(Class<E> clazz, List<Object> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return clazz.cast(rows.get(index));
    }

    @Override
    public int size() {
        return rows.size();
    }
}
