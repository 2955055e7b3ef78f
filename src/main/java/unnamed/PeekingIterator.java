package unnamed;

import java.util.Iterator;

/**
 * Iterator that adds a peek method returning an element of type E.
 */
public interface PeekingIterator<E> extends Iterator<E> {

  E peek();
}
