// Stand-in for Realm Java: RealmList, the list type of entity fields, a plain list here.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
