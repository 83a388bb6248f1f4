// Declaration for Realm's generated code kept in app/data/realm (Realm's internals under their
// shrunk names); no job runs it.
package io.realm.internal;

public interface Row {

    Table i();

    long m();

    String h(long columnIndex);

    void b(long columnIndex);

    void a(long columnIndex, String value);
}
