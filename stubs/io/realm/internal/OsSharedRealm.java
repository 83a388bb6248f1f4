// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package io.realm.internal;

public class OsSharedRealm {

    public VersionID getVersionID() {
        return null;
    }

    public static final class VersionID {
    }
}
