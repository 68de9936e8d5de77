package airport.model;

import app.inventory.StringPair;
import io.realm.RealmObject;
import lombok.Setter;

import java.util.Objects;

public class NamedValueEntity extends RealmObject {

    @Setter
    private String name;
    @Setter
    private String value;

    // Builds the persisted form from the domain object.
    static NamedValueEntity fromModel(StringPair namedValue) {
        NamedValueEntity entity = new NamedValueEntity();
        // A null namedValue throws NullPointerException here, before any field is set.
        entity.setName(namedValue.getFirst());
        entity.setValue(namedValue.getSecond());
        return entity;
    }

    /**
     * The comparison is null-safe on both fields. It matches hashCode, which uses the same pair.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NamedValueEntity that = (NamedValueEntity) obj;
        return Objects.equals(name, that.name) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }

    /**
     * This is the reverse of fromModel and passes both stored fields to the StringPair
     * constructor.
     */
    StringPair toModel() {
        return new StringPair(name, value);
    }
}
