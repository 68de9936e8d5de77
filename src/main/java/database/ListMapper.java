package database;

import java.util.List;

import io.realm.RealmList;

/** Copies plain lists into the list type of Realm entity fields. */
public final class ListMapper {

    private ListMapper() {
    }

    /** A null list gives an empty RealmList. */
    public static <T> RealmList<T> toRealmList(List<T> items) {
        RealmList<T> realmList = new RealmList<>();
        if (items != null) {
            realmList.addAll(items);
        }
        return realmList;
    }
}
