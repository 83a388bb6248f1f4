// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package f.a.p0;

import io.realm.internal.OsObjectSchemaInfo;

public abstract class c_2 {

    protected c_2(int columnCount) {
    }

    protected final long a(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return 0;
    }

    protected abstract void a(c_2 src, c_2 dst);
}
