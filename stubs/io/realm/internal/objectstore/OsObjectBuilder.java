// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Set;

public class OsObjectBuilder {

    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
    }

    public void a(long columnIndex, String value) {
    }

    public UncheckedRow a() {
        return null;
    }

    public void i() {
    }
}
