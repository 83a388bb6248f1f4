// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package io.realm;

import io.realm.internal.Row;

public final class ProxyState<E> {

    public boolean a;
    public Row b;
    public BaseRealm c;
    public boolean d;

    public ProxyState(E model) {
    }
}
