// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

public abstract class RealmSchema {

    public ColumnIndices f;

    public void a() {
    }

    public Table b(Class<? extends RealmModel> clazz) {
        return null;
    }
}
