// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package io.realm.internal;

public class Table {

    public static final long NO_MATCH = -1;

    public long b;

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        return 0;
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return 0;
    }

    public UncheckedRow c(long rowIndex) {
        return null;
    }

    public String c() {
        return null;
    }

    public void a(long columnIndex, long rowIndex, boolean isDefault) {
    }

    public void a(long columnIndex, long rowIndex, String value, boolean isDefault) {
    }
}
