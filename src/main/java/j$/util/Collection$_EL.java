/*
 * Static helpers that run forEach-style iteration, spliterator creation and removeIf on any
 * java.util.Collection. Each one uses the collection's own methods when it is an instance of b and
 * falls back to other code otherwise.
 */
package j$.util;

import j$.util.function.Consumer;
import j$.util.function.Predicate;

import java.util.Objects;

public final class Collection$_EL {
  public static void a(java.util.Collection collection, Consumer consumer) {
    if (collection instanceof b) {
      ((b) collection).a(consumer);
    } else {
      a.a(collection, consumer);
    }
  }

  public static v b(java.util.Collection collection) {
    // Checks go from most to least specific, with LinkedHashSet first because it is also a Set;
    // each case passes J a different fixed number. A null collection matches no instanceof test
    // and reaches the last branch, where requireNonNull throws NullPointerException.
    return collection instanceof b
        ? ((b) collection).spliterator_2()
        : collection instanceof java.util.LinkedHashSet
            ? new J(Objects.requireNonNull((java.util.LinkedHashSet) collection), 17)
            : collection instanceof java.util.SortedSet
                ? new u((java.util.SortedSet) collection, (java.util.SortedSet) collection, 21)
                : collection instanceof java.util.Set
                    ? new J(Objects.requireNonNull((java.util.Set) collection), 1)
                    : collection instanceof java.util.List
                        ? new J(Objects.requireNonNull((java.util.List) collection), 16)
                        : new J(Objects.requireNonNull(collection), 0);
  }

  public static boolean removeIf(java.util.Collection collection, Predicate predicate) {
    // Returns whatever the chosen path returns; instances of b handle the call through g.
    return collection instanceof b
        ? ((b) collection).g(predicate)
        : a.h(collection, predicate);
  }
}
