// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package io.realm.internal;

import io.realm.RealmModel;

public class ColumnIndices {

    public ColumnInfo a(Class<? extends RealmModel> clazz) {
        return null;
    }
}
