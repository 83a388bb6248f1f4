// Declaration of Realm's generated accessor interface (shrunk name) that app.video.model.CategoryEntry
// implements; no job runs it.
package f.a;

public interface i0 {

    String a();

    String c();

    String f();

    String g();

    String l();
}
