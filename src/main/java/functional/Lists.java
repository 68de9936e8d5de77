/*
 * Deprecated list helpers that filter or map lists through small callback interfaces and collect
 * the results into lists made by a ListFactory. The public shortcuts supply an ArrayListFactory,
 * while the With variants let the caller choose the list type.
 */
package functional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Deprecated
public class Lists {

  public static class ArrayListFactory<R> implements ListFactory<R> {
    @Override public List<R> create(int size) {
      return new ArrayList<R>(size);
    }
  }

  public interface IndexedTransform<R, T> {
    public R apply(T v, int i);
  }

  public interface ListFactory<R> {
    public List<R> create(int size);
  }

  public interface Predicate<T> {
    public boolean test(T v);
  }

  public interface Transform<R, T> {
    public R transform(T v);
  }

  private static <R> List<R> filterInto(List<R> list, Predicate<R> predicate,
      Lists.ArrayListFactory<R> factory) {
    // Null or empty input gives a new empty ArrayList without calling the factory.
    if (list == null || list.isEmpty()) {
      return new ArrayList<R>();
    }
    // Capacity starts at half the input size; the ArrayList grows past it if more items pass the
    // predicate.
    List<R> result0 = factory.create(list.size() / 2);
    int i = 0;
    for (i = 0; i < list.size(); i++) {
      R next = list.get(i);
      if (predicate.test(next)) {
        result0.add(next);
      }
    }
    return result0;
  }

  public static <R> List<R> filter(List<R> list, Predicate<R> predicate) {
    return filterInto(list, predicate, new ArrayListFactory<R>());
  }

  public static <R, T> List<R> transform2(Collection<T> items, Transform<R, T> f) {
    return transformWith(items, f, new ArrayListFactory<R>());
  }

  public static <R, T> List<R> transformIndexed(List<T> list, IndexedTransform<R, T> f) {
    return transformIndexedWith(list, f, new ArrayListFactory<R>());
  }

  public static <R, T> List<R> transformIndexedWith(List<T> list,
      IndexedTransform<R, T> f, ListFactory<R> factory) {
    // Unlike transformWith, a null list throws NullPointerException here. Each item is passed to f
    // together with its position, so the first item gets 0.
    int size = list.size();
    List<R> result = factory.create(size);
    for (int i = 0; i < size; i++) {
      result.add(f.apply(list.get(i), i));
    }
    return result;
  }

  public static <R, T> List<R> transformWith(Collection<T> items,
      Transform<R, T> transform, ListFactory<R> factory) {
    if (items == null) {
      // A null collection gives an empty list from the factory, created with capacity 0.
      return factory.create(0);
    }

    List<R> result = factory.create(items.size());
    for (T next : items) {
      result.add(transform.transform(next));
    }
    return result;
  }
}
