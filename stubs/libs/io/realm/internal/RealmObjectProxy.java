// Stand-in for Realm Java: the interface of Realm's generated proxy classes. The in-memory stand-in
// makes no proxies, so no entity instance implements it.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
