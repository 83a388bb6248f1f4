/*
 * Stand-in for Realm's internal RealmObjectProxy: the interface Realm's generated proxies
 * implement. The in-memory Realm makes no proxies, so no model instance implements it.
 */
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();
}
