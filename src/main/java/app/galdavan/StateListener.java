/*
 * Contract for something that reports whether it is active and can be deactivated.
 */
package app.galdavan;

public interface StateListener {
    boolean isActive();

    void deactivate();
}
