/*
 * Walks a chain through successor, stopping at the first null.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.NoSuchElementException;

public abstract class SuccessorIterator<T> extends UnmodifiableIterator<T> {

  public T current;

  public SuccessorIterator(T first) {
    current = first;
  }

  public abstract T successor(T current);

  @Override
  public final boolean hasNext() {
    return current != null;
  }

  @Override
  public final T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // finally runs after the return value is taken, so the old element is returned and current
    // still advances.
    try {
      return current;
    } finally {
      current = successor(current);
    }
  }
}
