/*
 * Declares a start action paired with a boolean readiness check that implementers supply.
 */
package callbacks;

public interface Callback {

  void start();

  boolean isReady();
}
