// Stand-in for Realm Java: the accessor interface that Realm generates for Tip (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface h2_2 {

    String k();
    void m(String text);
}
