/*
 * Stores a single text value as a Realm object. Equality and hash depend on that text alone, and
 * the text can be given at construction or left unset by the no-argument constructor.
 */
package airport.model;

import io.realm.RealmObject;
import io.realm.airport_model_TipRealmProxyInterface;

import java.util.Objects;

public class Tip extends RealmObject
        implements airport_model_TipRealmProxyInterface
{
    private String text;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Tip tip = (Tip) o;
        // Two tips with the same text are equal even if they are different stored objects, and two
        // tips with null text are also equal.
        return Objects.equals(realmGet$text(), tip.realmGet$text());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$text());
    }

    public Tip() {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injection runs first, so realmSet$text(text) already has the injected context when this is a proxy.
     */
    public Tip(String text) {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$text(text);
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    /**
     * Reads through realmGet$text so that a proxy override, if any, is used.
     */
    public String getText() {
        return realmGet$text();
    }
}
