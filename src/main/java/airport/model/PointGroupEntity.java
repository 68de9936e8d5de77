/*
 * A named Realm group of PointEntity objects, with getters only, built either empty or from (name,
 * points).
 */
package airport.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class PointGroupEntity extends RealmObject {

    private String name;
    private RealmList<PointEntity> points;
}
