// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package f.a;

import io.realm.internal.Table;

public abstract class d0 {

    public f.a.p0.b f;

    public void a() {
    }

    public Table b(Class<? extends y> clazz) {
        return null;
    }
}
