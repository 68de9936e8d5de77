/*
 * Declares a stop action together with a boolean check of whether the implementer is active.
 */
package callbacks;

public interface Receiver {

  void stop();

  boolean isActive();
}
