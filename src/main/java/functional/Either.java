/*
 * Holds exactly one of two values and leaves the other side null. Equality and hashing use both
 * fields.
 */
package functional;

import java.util.Objects;

/**
 * Always defines one of either a left or a right.
 *
 * @param <Left>  The left.
 * @param <Right> The right.
 */
public class Either<Left, Right> {

  public final Left left;
  public final Right right;

  public Either(Left left, Right right) {
    // Throws IllegalArgumentException when both sides are null or both are non-null, so exactly
    // one side always holds a non-null value.
    if (!((left != null) == (right == null))) {
      throw new IllegalArgumentException("There must always be either a left or a right.");
    }

    this.left = left;
    this.right = right;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Either<?, ?> either = (Either<?, ?>) o;
    return Objects.equals(this.left, either.left) && Objects.equals(this.right, either.right);
  }

  @Override public int hashCode() {
    return Objects.hash(left, right);
  }

  @Override public String toString() {
    return "Either{"
        + "left="
        + left
        + ", right="
        + right
        + '}';
  }
}
