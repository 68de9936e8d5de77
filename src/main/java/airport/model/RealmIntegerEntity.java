/*
 * Wraps a single int so it can be stored as a Realm object, with equality and hashing on that
 * value alone.
 */
package airport.model;

import io.realm.RealmObject;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Objects;

@Getter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class RealmIntegerEntity extends RealmObject {

    private int mRealmInt;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RealmIntegerEntity that = (RealmIntegerEntity) obj;
        return mRealmInt == that.mRealmInt;
    }

    @Override
    public int hashCode() {
        // Objects.hash over one int gives 31 plus the value, so a wrapped 5 hashes to 36.
        return Objects.hash(mRealmInt);
    }
}
