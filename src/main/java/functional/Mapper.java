/*
 * Single-method function from T to U that declares no checked exceptions.
 */
package functional;

public interface Mapper<T, U> {
  U apply(T t);
}
