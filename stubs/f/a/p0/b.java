// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package f.a.p0;

public class b {

    public c_2 a(Class<? extends f.a.y> clazz) {
        return null;
    }
}
