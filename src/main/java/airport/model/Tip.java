package airport.model;

import io.realm.RealmObject;
import io.realm.h2_2;

import java.util.Objects;

/**
 * Realm entity holding a single text value.
 */
public class Tip extends RealmObject
        implements h2_2
{
    private String text;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Tip tip = (Tip) o;
        // Equality rests on text alone, with null equal to null.
        return Objects.equals(k(), tip.k());
    }

    @Override
    public int hashCode() {
        return Objects.hash(k());
    }

    public Tip() {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injection runs first, so m(text) already has the injected context when this is a proxy.
     */
    public Tip(String text) {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
        m(text);
    }

    @Override
    public String k() {
        return text;
    }

    @Override
    public void m(String text) {
        this.text = text;
    }

    public String getText() {
        return k();
    }
}
