/*
 * Function from T to U whose apply may throw any checked exception.
 */
package functional;

public interface ThrowingMapper<T, U> {
  U apply(T t) throws Exception;
}
