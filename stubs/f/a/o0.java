// Declaration of Realm's generated accessor interface (shrunk name) that app.video.model.VideoEntry
// implements; no job runs it.
package f.a;

public interface o0 {

    int a();

    String h();

    String b();

    String i();

    String d();

    String k();

    String e();

    String j();
}
