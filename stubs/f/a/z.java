// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package f.a;

public class z {

    public static boolean a(y object) {
        return false;
    }

    public static boolean b(y object) {
        return false;
    }
}
