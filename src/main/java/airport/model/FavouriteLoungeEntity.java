/*
 * Records one favourited lounge for Realm, with package-private fields and no accessors, compared
 * and hashed on all five fields.
 */
package airport.model;

import io.realm.RealmObject;
import lombok.ToString;

import java.util.Date;
import java.util.Objects;

@ToString
public class FavouriteLoungeEntity extends RealmObject {

    String loungeId;
    long order;
    Date creationDate;
    boolean softDeleted;
    int serverId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FavouriteLoungeEntity that = (FavouriteLoungeEntity) obj;
        // Objects.equals lets a null loungeId or creationDate match another null, and Date
        // equality compares the millisecond time value.
        return order == that.order
                && softDeleted == that.softDeleted
                && serverId == that.serverId
                && Objects.equals(loungeId, that.loungeId)
                && Objects.equals(creationDate, that.creationDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(loungeId, order, creationDate, softDeleted, serverId);
    }
}
