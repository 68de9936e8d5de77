/*
 * Contract for an on/off component that also reports whether it is ready.
 */
package app.version;

public interface Switchable {
  void setEnabled(boolean enabled);

  boolean isEnabled();

  boolean isReady();
}
