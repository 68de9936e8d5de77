/*
 * A final CacheableResource subclass whose only constructor calls the superclass no-argument
 * constructor.
 */
package api.service;

public final class EmptyResult<T>
        extends CacheableResource<T> {

    public EmptyResult() {
        super();
    }
}
