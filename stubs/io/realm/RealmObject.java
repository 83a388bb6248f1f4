/*
 * Stand-in for Realm's RealmObject (Realm's native library runs only on Android devices): the
 * base of the app's stored model classes. Holds nothing; the in-memory Realm stores the objects.
 * isFrozen and isValid are bare declarations for the Realm-generated code in app/data/realm.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    public static boolean isFrozen(RealmModel object) {
        return false;
    }

    /**
     * Always false, though Realm calls unmanaged objects valid.
     */
    public static boolean isValid(RealmModel object) {
        return false;
    }
}
