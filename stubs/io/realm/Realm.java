/*
 * Stand-in for Realm (Realm's native library runs only on Android devices): an in-memory store
 * shared by every instance in the process, with the members the app calls. init() starts an empty
 * store, as a fresh install has. A closed instance can't be used again.
 */
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm implements Closeable {

    static final Map<Class<?>, List<Object>> store = new HashMap<>();

    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        synchronized (store) {
            store.clear();
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (store) {
            transaction.execute(this);
        }
    }

    /**
     * Works outside a transaction, as copyToRealm does; Realm throws there.
     */
    public void delete(Class<?> clazz) {
        synchronized (store) {
            store.remove(clazz);
        }
    }

    /**
     * Returns the argument itself, not a managed copy as Realm does.
     */
    public <E> E copyToRealm(E object) {
        synchronized (store) {
            store.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        }
        return object;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        synchronized (store) {
            return new RealmQuery<>(clazz, new ArrayList<>(store.getOrDefault(clazz, new ArrayList<>())));
        }
    }

    public void refresh() {
        checkOpen();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance is closed");
    }
}
