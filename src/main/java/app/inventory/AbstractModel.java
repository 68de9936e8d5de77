/*
 * Empty abstract base class; its protected constructor is reachable only from subclasses and this
 * package.
 */
package app.inventory;

public abstract class AbstractModel {
    protected AbstractModel() {
    }
}
