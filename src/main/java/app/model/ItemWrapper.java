/*
 * Adapts a Source to the card data provider interface by delegating getItem to it. Equality and
 * hash code come only from the wrapped Source, so wrappers of equal sources act as the same map
 * key.
 */
package app.model;

import app.automation.DmcCardDataProvider;

import zl.Item;
import zl.Source;

/**
 * Card data provider backed by a {@link Source}.
 */
public class ItemWrapper implements DmcCardDataProvider {

    private final Source source;

    /**
     * The source must be non-null, because getItem, equals and hashCode all dereference it.
     */
    public ItemWrapper( Source source ) {
        this.source = source;
    }

    public Source getSource() {
        return this.source;
    }

    @Override
    public Item getItem() {
        return this.source.getItem();
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;
        ItemWrapper wrapper = (ItemWrapper) o;
        return this.source.equals( wrapper.source );
    }

    @Override
    public int hashCode() {
        return this.source.hashCode();
    }

}
