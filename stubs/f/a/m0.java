// Declaration of Realm's generated accessor interface (shrunk name) that app.video.model.SubCategoryEntry
// implements; no job runs it.
package f.a;

/**
 * Extends y (RealmModel) because the proxies key their copy cache, a Map<y, n>, by the
 * SubCategoryEntry, and the io.realm.RealmObject stand-in implements nothing.
 */
public interface m0 extends y {

    String a();

    String c();

    String f();

    String g();

    String h();
}
