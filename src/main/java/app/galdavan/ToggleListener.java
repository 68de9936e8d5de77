/*
 * Declares an active-state query and a deactivate call; public abstract is implicit in an
 * interface.
 */
package app.galdavan;

public interface ToggleListener {

    public abstract boolean isActive();
    public abstract void deactivate();
}
