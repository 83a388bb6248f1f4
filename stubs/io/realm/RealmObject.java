/*
 * Stand-in for Realm's RealmObject (Realm's native library runs only on Android devices): the
 * base of the app's stored model classes. Holds nothing; the in-memory Realm stores the objects.
 */
package io.realm;

public abstract class RealmObject {
}
