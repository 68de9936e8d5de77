/*
 * Wraps one String as a Realm object with Lombok accessors, and equality and hashing use only that
 * string.
 */
package airport.model;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Objects;

@Getter
@Setter
@ToString
public class RealmStringEntity extends RealmObject {

    private String realmString;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RealmStringEntity that = (RealmStringEntity) obj;
        return Objects.equals(realmString, that.realmString);
    }

    @Override
    public int hashCode() {
        // A null string hashes to 31, and two wrappers that both hold null are equal.
        return Objects.hash(realmString);
    }
}
