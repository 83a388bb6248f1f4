// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package f.a;

public final class p<E> {

    public boolean a;
    public f.a.p0.p b;
    public a_2 c;
    public boolean d;

    public p(E model) {
    }
}
