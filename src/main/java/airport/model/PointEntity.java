/*
 * A Realm point with an id, coordinates, a value and an active flag. The boxed fields may be null,
 * and the all-args constructor takes them in declared order.
 */
package airport.model;

import io.realm.RealmObject;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class PointEntity extends RealmObject {

    private String id;
    private Double latitude;
    private Double longitude;
    private Double value;
    private Boolean active;
}
