// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package f.a.p0;

public interface n {

    void n();

    f.a.p<?> m();
}
