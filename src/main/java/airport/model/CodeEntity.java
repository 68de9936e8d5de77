/*
 * Wraps one String code as a Realm object so that codes can be held in a RealmList, such as
 * AirportEntity's expertItems. Two instances are equal, and hash alike, exactly when their codes
 * are equal, nulls included.
 */
package airport.model;

import io.realm.RealmObject;

import java.util.Objects;

public class CodeEntity
        extends RealmObject {

    private String code;

    public CodeEntity() {
    }

    /**
     * Returns a new unmanaged instance that is not yet stored in Realm.
     */
    public static CodeEntity fromCode(final String code) {
        CodeEntity codeEntity = new CodeEntity();
        codeEntity.setCode(code);
        return codeEntity;
    }

    public String getCode() {
        return code;
    }

    public void setCode(final String code) {
        this.code = code;

    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final CodeEntity that = (CodeEntity) o;
        return Objects.equals(this.getCode(), that.getCode());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getCode());
    }
}
