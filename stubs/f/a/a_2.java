// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package f.a;

import io.realm.internal.OsSharedRealm;

import java.util.List;

public abstract class a_2 {

    public static final ThreadLocal<c_2> k = new ThreadLocal<c_2>();

    public long c_4;
    public u d;
    public OsSharedRealm f_4;

    public boolean q() {
        return false;
    }

    public void i() {
    }

    public static final class c_2 {
        public a_2 a;
        public f.a.p0.p b;
        public f.a.p0.c_2 c;
        public boolean d;
        public List<String> e;

        public void a() {
        }
    }
}
