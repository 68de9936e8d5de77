package functional;

import java.util.Objects;

/**
 * A container optional that can hold a null value.
 *
 * It also collapses ANY nulls that are passed in (through being handed in, or through being returned from a mapping function).
 *
 * @param <T> The container type.
 */
public final class Maybe<T> {

  private final T value;

  /**
   * Private, so every instance comes from of or empty; a Maybe holding null is the empty one.
   */
  private Maybe(T value) {
    this.value = value;
  }

  /**
   * @param value  The object that we expect to be a part of this container.
   * @param <T>    The container type.
   *
   * @return An object that will hold the object that we handed in.
   */
  public static <T> Maybe<T> of(T value) {
    if (value == null) {
      return Maybe.empty();
    }

    /**
     * An actual instance that has an object inside.
     */
    return new Maybe<>(value);
  }

  /**
   * If the current container holds an object and matches a predicate, then it will return an empty maybe.
   *
   * @param predicate    The predicate that will be called on the object if one is present.
   *
   * @return This maybe if an object is present and the predicate rejects it, else an empty maybe.
   */
  public Maybe<T> filter(Mapper<T, Boolean> predicate) {
    // A null Boolean from the predicate throws NullPointerException on unboxing; unlike in map,
    // nothing here is caught.
    if (isPresent() && !predicate.apply(get())) {
      return this;
    }

    return Maybe.empty();
  }

  /**
   * Maps the held object; a null result or an exception gives an empty maybe.
   *
   * @param mapper    A function that turns one object into another.
   *
   * @param <U>    The type of the mapped object.
   *
   * @return An object that will hold the mapped object.
   */
  public <U> Maybe<U> map(ThrowingMapper<T, U> mapper) {
    if (value == null){
      return Maybe.empty();
    }

    // Any Exception from the mapper, checked or not, yields an empty Maybe; Errors still
    // propagate.
    try {
      /**
       * Create a container for this object (if not null).
       */
      final U mappedValue = mapper.apply(value);
      if (mappedValue == null){
        // Collapse empty result.
        return empty();
      }
      return Maybe.of(mappedValue);

    } catch (Exception ignored) {
    }
    return Maybe.empty();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null) {
      return false;
    }

    Class otherClass = o.getClass();
    // Exact class check; any two empty Maybes are equal because both values are null.
    if (Maybe.class != otherClass) {
      return false;
    }

    Maybe<?> maybe = (Maybe<?>) o;
    return Objects.equals(value, maybe.get());
  }

  @Override
  public int hashCode() {
    // An empty Maybe hashes to 31, from Objects.hash over a single null.
    return Objects.hash(value);
  }

  /**
   * @param <T> The container type for an empty container.
   *
   * @return An container that has no value inside.
   */
  public static <T> Maybe<T> empty() {
    // Each call builds a new instance, so test emptiness with isPresent, not ==.
    return new Maybe<>(null);
  }

  /**
   * @return The object inside the container, or null.
   */
  public T get() {
    return value;
  }

  /**
   * @return true if we have an object as a part of this container.
   */
  public boolean isPresent() {
    return value != null;
  }
}
