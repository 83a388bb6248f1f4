// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {

    public static final ThreadLocal<RealmObjectContext> k = new ThreadLocal<RealmObjectContext>();

    public long c_4;
    public RealmConfiguration d;
    public OsSharedRealm sharedRealm;
    public RealmSchema l;

    public boolean q() {
        return false;
    }

    public void i() {
    }

    public RealmSchema o() {
        return null;
    }

    public static final class RealmObjectContext {
        public BaseRealm a;
        public Row b;
        public ColumnInfo c;
        public boolean d;
        public List<String> e;

        public void a() {
        }
    }
}
