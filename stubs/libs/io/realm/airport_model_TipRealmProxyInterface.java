// Stand-in for Realm Java: the accessor interface that Realm generates for Tip (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface airport_model_TipRealmProxyInterface {

    String realmGet$text();
    void realmSet$text(String text);
}
