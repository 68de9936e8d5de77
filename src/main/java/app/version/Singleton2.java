/*
 * Enum with a single constant, giving one instance per JVM.
 */
package app.version;

public enum Singleton2 {
  INSTANCE;
}
