// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package f.a;

public class r extends f.a.a_2 {

    public d0 l;

    public d0 o() {
        return null;
    }
}
