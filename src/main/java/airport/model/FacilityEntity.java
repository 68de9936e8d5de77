/*
 * Stores a lounge's amenity flags as seventeen booleans in a Realm-persisted object. Lombok's
 * @Data supplies getters, setters and toString. The hand-written equals and hashCode take the
 * place of the versions Lombok would generate. Both read the same seventeen flags in the same
 * order through the generated is-getters, so equal objects always hash alike.
 */
package airport.model;

import io.realm.RealmObject;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Objects;

@Data
@NoArgsConstructor
public class FacilityEntity extends RealmObject {

    /**
     * All flags default to false, so two entities built with the no-argument constructor and never
     * changed are equal.
     */
    private boolean disable, cnn, tv, internet,noSmoke, refresh, noDmc, aircon, shower, alcohol, newsMag, fltInfo, tel, conf, dmc, fax, wifi;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // FacilityEntity, even when every flag matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FacilityEntity facilityEntity = (FacilityEntity) obj;
        // Each check returns false at the first flag that differs; for two objects that differ
        // only in wifi, all sixteen earlier checks pass and the last one returns false.
        if (isDisable() != facilityEntity.isDisable()) {
            return false;
        }
        if (isCnn() != facilityEntity.isCnn()) {
            return false;
        }
        if (isTv() != facilityEntity.isTv()) {
            return false;
        }
        if (isInternet() != facilityEntity.isInternet()) {
            return false;
        }
        if (isNoSmoke() != facilityEntity.isNoSmoke()) {
            return false;
        }
        if (isRefresh() != facilityEntity.isRefresh()) {
            return false;
        }
        if (isNoDmc() != facilityEntity.isNoDmc()) {
            return false;
        }
        if (isAircon() != facilityEntity.isAircon()) {
            return false;
        }
        if (isShower() != facilityEntity.isShower()) {
            return false;
        }
        if (isAlcohol() != facilityEntity.isAlcohol()) {
            return false;
        }
        if (isNewsMag() != facilityEntity.isNewsMag()) {
            return false;
        }
        if (isFltInfo() != facilityEntity.isFltInfo()) {
            return false;
        }
        if (isTel() != facilityEntity.isTel()) {
            return false;
        }
        if (isConf() != facilityEntity.isConf()) {
            return false;
        }
        if (isDmc() != facilityEntity.isDmc()) {
            return false;
        }
        if (isFax() != facilityEntity.isFax()) {
            return false;
        }
        if (isWifi() != facilityEntity.isWifi()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isDisable(), isCnn(), isTv(), isInternet(), isNoSmoke(), isRefresh(), isNoDmc(), isAircon(), isShower(), isAlcohol(), isNewsMag(), isFltInfo(), isTel(), isConf(), isDmc(), isFax(), isWifi());
    }
}
