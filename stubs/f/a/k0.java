// Declaration of Realm's generated accessor interface (shrunk name) that app.video.model.KeyValueEntry
// implements; no job runs it.
package f.a;

/**
 * Extends y (RealmModel) because the proxies key their copy cache, a Map<y, n>, by the
 * KeyValueEntry, and the io.realm.RealmObject stand-in implements nothing.
 */
public interface k0 extends y {

    String b();

    String d();

    String e();
}
